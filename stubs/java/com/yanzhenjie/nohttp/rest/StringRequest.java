// Stand-in for NoHttp (com.yanzhenjie.nohttp), which no registry serves: a request whose result is the body as text.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parseResponse(byte[] body, String contentType) {
        Charset charset = StandardCharsets.UTF_8;
        int at = contentType == null ? -1 : contentType.toLowerCase().indexOf("charset=");
        if (at >= 0) {
            try {
                charset = Charset.forName(contentType.substring(at + 8).split(";")[0].trim().replace("\"", ""));
            } catch (RuntimeException ignored) {
                // unknown charset: UTF-8
            }
        }
        return new String(body, charset);
    }
}
