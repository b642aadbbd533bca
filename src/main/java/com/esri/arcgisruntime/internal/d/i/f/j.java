/*
 * Wraps an entity so that every way its content can finish also settles the connection holder `c`.
 * On success it calls the holder's `e()` through `h()`. On an `IOException` or `RuntimeException`
 * it calls `f()` through `j()` and rethrows. In every case a finally block calls `close()` through
 * `i()`. Calling `f()` returns an `e.f` stream built from `this.a.f()` and this object, so that
 * stream can call back into the three `InputStream` methods below. The static `a(s, c)` installs
 * this wrapper on a response.
 */
package com.esri.arcgisruntime.internal.d.i.f;

import com.esri.arcgisruntime.internal.d.k;
import com.esri.arcgisruntime.internal.d.s;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

class j extends com.esri.arcgisruntime.internal.d.g.g implements com.esri.arcgisruntime.internal.d.e.g {
    private final c connHolder;

    @Override
    public boolean a() {
        return false;
    }

    j(k entity, c connHolder) {
        super(entity);
        this.connHolder = connHolder;
    }

    // Closes the connection holder, if any.
    private void i() throws IOException {
        c holder = this.connHolder;
        if (holder != null) {
            holder.close();
        }
    }

    // Aborts the connection, if any.
    private void j() {
        c holder = this.connHolder;
        if (holder != null) {
            holder.f();
        }
    }

    // Releases the connection, if any.
    public void h() {
        c holder = this.connHolder;
        if (holder != null) {
            holder.e();
        }
    }

    @Override
    public InputStream f() throws IOException {
        // Passes this object to the stream wrapper, which makes it the target of the stream's
        // callbacks.
        return new com.esri.arcgisruntime.internal.d.e.f(this.a.f(), this);
    }

    @Override
    public void a(OutputStream outputStream) throws IOException {
        try {
            if (outputStream != null) {
                this.a.a(outputStream);
            }
            // `h()` runs only after the inner write has returned. A null output stream skips the
            // write but still reaches `h()`.
            h();
        } catch (IOException e) {
            // A failed write calls `j()` instead of `h()`, and the finally block then calls `i()`,
            // so the holder gets `f()` followed by `close()`.
            j();
            throw e;
        } catch (RuntimeException e) {
            j();
            throw e;
        } finally {
            i();
        }
    }

    @Override
    public boolean a(InputStream inputStream) throws IOException {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
            h();
            // Every path here returns false or throws.
            return false;
        } catch (IOException e) {
            j();
            throw e;
        } catch (RuntimeException e) {
            j();
            throw e;
        } finally {
            i();
        }
    }

    @Override
    public boolean b(InputStream inputStream) throws IOException {
        try {
            // A socket error is only rethrown while the connection is still open.
            boolean rethrowSocketError = connHolder != null && !connHolder.g();
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                h();
                return false;
            } catch (SocketException e) {
                if (rethrowSocketError) {
                    throw e;
                }
                return false;
            }
        } catch (IOException e) {
            j();
            throw e;
        } catch (RuntimeException e) {
            j();
            throw e;
        } finally {
            i();
        }
    }

    @Override
    public boolean c(InputStream inputStream) throws IOException {
        // Ignores the stream and calls only `i()`, with neither `h()` nor `j()`.
        i();
        return false;
    }

    @Override
    public String toString() {
        return "ResponseEntityProxy{" + this.a + "}";
    }

    /**
     * Leaves the response untouched when the entity is null, its `g()` is false or no holder is
     * given.
     */
    public static void a(s response, c connHolder) {
        k entity = response.b();
        if (entity != null && entity.g() && connHolder != null) {
            response.a(new j(entity, connHolder));
        }
    }
}
