/*
 * Connects MainActivity's view fields to views in its inflated layout, and sends taps on many of
 * those views to the activity's single onViewClicked(View) handler. The constructor looks up each
 * id in the source tree and checks the view's type. It stores the view in the matching activity
 * field. For each clickable view it also keeps a private copy, so the listener can be detached
 * later. unbind() reverses this once: it nulls every bound activity field, then removes each
 * listener through the private copies. A second unbind() call throws.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.telbelio.biaozhunban.R;

/**
 * Holds the activity being bound plus one private reference per clickable view. The activity
 * fields can then be cleared independently of listener cleanup.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). unbind() tests it for null to detect a
   * repeated call, and the click lambdas never read it because they capture the constructor's
   * final parameter instead.
   */
  private MainActivity target;

  /**
   * Each viewXxx field below stores the same object written to the matching activity field.
   * unbind() needs these copies because it nulls the activity fields before detaching listeners.
   */
  private View viewAppBarLeft;

  private View viewTvWeather;

  /**
   * The three bottom radio buttons and their group each keep a separate reference, because each
   * carries its own click listener.
   */
  private View viewRbData;

  private View viewRbTeammsg;

  private View viewRbMytask;

  private View viewRgBottom;

  /**
   * These image-button references pair one-to-one with the activity's ImageView fields of the same
   * suffix and exist only for listener removal.
   */
  private View viewIvMoonmap;

  private View viewIvQr;

  private View viewIvDh;

  private View viewIvJlcs;

  private View viewIvTmd;

  private View viewIvMylocation;

  private View viewIvTc;

  private View viewIvTl;

  private View viewIvWrj;

  private View viewIvLxxz;

  private View viewIvYjs;

  private View viewIvCkhb;

  private View viewIvSbgz;

  private View viewIvBq;

  private View viewIvCenterLoc;

  /**
   * References for the five radio buttons bound in one run after the layout and triangle lookups;
   * unbind() detaches them in the same order.
   */
  private View viewRbCancel;

  private View viewRbEdit;

  private View viewRbPaint;

  private View viewRbPolyline;

  private View viewRbPolygon;

  private View viewIvRanging;

  private View viewIvCancel;

  /**
   * Logout is bound as a TextView, but its listener is handled exactly like the image and radio
   * buttons.
   */
  private View viewDrawerLogout;

  private View viewIvAddBq;

  private View viewRbAllotTask;

  private View viewRbCheckWork;

  /**
   * The three task radio buttons belong to the activity's rg group only through the layout, which
   * this class never inspects; it simply binds each one by id.
   */
  private View viewTaskCancel;

  private View viewTaskEdit;

  private View viewTaskLocation;

  /**
   * The chat and posting controls mix ImageView and TextView types; the stored reference is typed
   * as plain View, so the difference does not matter here.
   */
  private View viewChatBack;

  private View viewToChat;

  private View viewPostChat;

  private View viewPostTeamInfo;

  private View viewPostAnnoInfo;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window are found; the
   * content view must already be set, or the first required lookup fails.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Lookups run top to bottom, and any missing id or wrong
   * type throws out of the constructor. Fields and listeners set before that point stay set, and
   * no Unbinder is returned to undo them.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Stored before any lookup so that unbind() has a target if construction completes.
    this.target = target;

    // Reused as scratch for every clickable view: find, cast into the activity field, copy into
    // the private field, then attach the listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the description string
    // only feeds that error message and names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.appBar_left, "field 'appBarLeft' and method 'onViewClicked'");
    // castView rethrows a ClassCastException as IllegalStateException with the description, so a
    // layout that changes this view's type fails here rather than at first use.
    target.appBarLeft = Utils.castView(view, R.id.appBar_left, "field 'appBarLeft'", ImageView.class);
    viewAppBarLeft = view;
    // DebouncingOnClickListener instances share one enabled flag and re-enable it by posting to
    // the main thread. For example, a tap on iv_qr and a tap on iv_dh in the same frame: the first
    // runs doClick, the second is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same handler with itself as the argument.
        // onViewClicked therefore has to tell the sources apart from the View it receives, usually
        // its id.
        target.onViewClicked(v);
      }
    });
    // Views that need no click handling use findRequiredViewAsType, which combines lookup and cast
    // and keeps no private copy.
    target.appBarTitle = Utils.findRequiredViewAsType(source, R.id.appBar_title, "field 'appBarTitle'", TextView.class);
    // The map view comes from the ArcGIS Runtime SDK; a layout whose mapView id holds any other
    // type fails the cast here.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_weather, "field 'tvWeather' and method 'onViewClicked'");
    target.tvWeather = Utils.castView(view, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    viewTvWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_data, "field 'rbData' and method 'onViewClicked'");
    target.rbData = Utils.castView(view, R.id.rb_data, "field 'rbData'", RadioButton.class);
    viewRbData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_teammsg, "field 'rbTeammsg' and method 'onViewClicked'");
    target.rbTeammsg = Utils.castView(view, R.id.rb_teammsg, "field 'rbTeammsg'", RadioButton.class);
    viewRbTeammsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mytask, "field 'rbMytask' and method 'onViewClicked'");
    target.rbMytask = Utils.castView(view, R.id.rb_mytask, "field 'rbMytask'", RadioButton.class);
    viewRbMytask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio group itself also gets a click listener. This is separate from its buttons, whose
    // own listeners above take taps on the buttons.
    view = Utils.findRequiredView(source, R.id.rg_bottom, "field 'rgBottom' and method 'onViewClicked'");
    target.rgBottom = Utils.castView(view, R.id.rg_bottom, "field 'rgBottom'", RadioGroup.class);
    viewRgBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_moonmap, "field 'ivMoonmap' and method 'onViewClicked'");
    target.ivMoonmap = Utils.castView(view, R.id.iv_moonmap, "field 'ivMoonmap'", ImageView.class);
    viewIvMoonmap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'ivQr' and method 'onViewClicked'");
    target.ivQr = Utils.castView(view, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    viewIvQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dh, "field 'ivDh' and method 'onViewClicked'");
    target.ivDh = Utils.castView(view, R.id.iv_dh, "field 'ivDh'", ImageView.class);
    viewIvDh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jlcs, "field 'ivJlcs' and method 'onViewClicked'");
    target.ivJlcs = Utils.castView(view, R.id.iv_jlcs, "field 'ivJlcs'", ImageView.class);
    viewIvJlcs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tmd, "field 'ivTmd' and method 'onViewClicked'");
    target.ivTmd = Utils.castView(view, R.id.iv_tmd, "field 'ivTmd'", ImageView.class);
    viewIvTmd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mylocation, "field 'ivMylocation' and method 'onViewClicked'");
    target.ivMylocation = Utils.castView(view, R.id.iv_mylocation, "field 'ivMylocation'", ImageView.class);
    viewIvMylocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a container only; nothing in this class listens on it.
    target.llLeftBottom = Utils.findRequiredViewAsType(source, R.id.ll_left_bottom, "field 'llLeftBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tc, "field 'ivTc' and method 'onViewClicked'");
    target.ivTc = Utils.castView(view, R.id.iv_tc, "field 'ivTc'", ImageView.class);
    viewIvTc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tl, "field 'ivTl' and method 'onViewClicked'");
    target.ivTl = Utils.castView(view, R.id.iv_tl, "field 'ivTl'", ImageView.class);
    viewIvTl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wrj, "field 'ivWrj' and method 'onViewClicked'");
    target.ivWrj = Utils.castView(view, R.id.iv_wrj, "field 'ivWrj'", ImageView.class);
    viewIvWrj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lxxz, "field 'ivLxxz' and method 'onViewClicked'");
    target.ivLxxz = Utils.castView(view, R.id.iv_lxxz, "field 'ivLxxz'", ImageView.class);
    viewIvLxxz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yjs, "field 'ivYjs' and method 'onViewClicked'");
    target.ivYjs = Utils.castView(view, R.id.iv_yjs, "field 'ivYjs'", ImageView.class);
    viewIvYjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ckhb, "field 'ivCkhb' and method 'onViewClicked'");
    target.ivCkhb = Utils.castView(view, R.id.iv_ckhb, "field 'ivCkhb'", ImageView.class);
    viewIvCkhb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sbgz, "field 'ivSbgz' and method 'onViewClicked'");
    target.ivSbgz = Utils.castView(view, R.id.iv_sbgz, "field 'ivSbgz'", ImageView.class);
    viewIvSbgz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bq, "field 'ivBq' and method 'onViewClicked'");
    target.ivBq = Utils.castView(view, R.id.iv_bq, "field 'ivBq'", ImageView.class);
    viewIvBq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_centerLoc, "field 'ivCenterLoc' and method 'onViewClicked'");
    target.ivCenterLoc = Utils.castView(view, R.id.iv_centerLoc, "field 'ivCenterLoc'", ImageView.class);
    viewIvCenterLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlCenterLoc, navView and drawerLayout are bound without listeners, and drawerLayout must
    // really be a DrawerLayout or the cast fails.
    target.rlCenterLoc = Utils.findRequiredViewAsType(source, R.id.rl_centerLoc, "field 'rlCenterLoc'", RelativeLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Bound with findRequiredView and no cast, so any View subtype with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", RelativeLayout.class);
    target.ivTriangle = Utils.findRequiredViewAsType(source, R.id.iv_triangle, "field 'ivTriangle'", ImageView.class);
    // These radio buttons follow the scratch-variable pattern. Each one's private copy is written
    // before its listener so that unbind() can always reach it.
    view = Utils.findRequiredView(source, R.id.rb_cancel, "field 'rbCancel' and method 'onViewClicked'");
    target.rbCancel = Utils.castView(view, R.id.rb_cancel, "field 'rbCancel'", RadioButton.class);
    viewRbCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_edit, "field 'rbEdit' and method 'onViewClicked'");
    target.rbEdit = Utils.castView(view, R.id.rb_edit, "field 'rbEdit'", RadioButton.class);
    viewRbEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_paint, "field 'rbPaint' and method 'onViewClicked'");
    target.rbPaint = Utils.castView(view, R.id.rb_paint, "field 'rbPaint'", RadioButton.class);
    viewRbPaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_polyline, "field 'rbPolyline' and method 'onViewClicked'");
    target.rbPolyline = Utils.castView(view, R.id.rb_polyline, "field 'rbPolyline'", RadioButton.class);
    viewRbPolyline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_polygon, "field 'rbPolygon' and method 'onViewClicked'");
    target.rbPolygon = Utils.castView(view, R.id.rb_polygon, "field 'rbPolygon'", RadioButton.class);
    viewRbPolygon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ranging and cancel image buttons come next; the rangingLayout container below gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_ranging, "field 'ivRanging' and method 'onViewClicked'");
    target.ivRanging = Utils.castView(view, R.id.iv_ranging, "field 'ivRanging'", ImageView.class);
    viewIvRanging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    viewIvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rangingLayout = Utils.findRequiredViewAsType(source, R.id.rangingLayout, "field 'rangingLayout'", LinearLayout.class);
    // Drawer header image and name are display-only bindings.
    target.drawerHeadImg = Utils.findRequiredViewAsType(source, R.id.drawer_headImg, "field 'drawerHeadImg'", ImageView.class);
    target.drawerName = Utils.findRequiredViewAsType(source, R.id.drawer_name, "field 'drawerName'", TextView.class);
    // Logout goes through the same debounced path, so it cannot fire in the same frame as any
    // other bound tap.
    view = Utils.findRequiredView(source, R.id.drawer_logout, "field 'drawerLogout' and method 'onViewClicked'");
    target.drawerLogout = Utils.castView(view, R.id.drawer_logout, "field 'drawerLogout'", TextView.class);
    viewDrawerLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The drawer list is bound as a RecyclerView with no adapter work done here.
    target.drawerRecyclerView = Utils.findRequiredViewAsType(source, R.id.drawer_recyclerView, "field 'drawerRecyclerView'", RecyclerView.class);
    // The field name in the activity is iv_add_bq, and the error description uses that exact name.
    view = Utils.findRequiredView(source, R.id.iv_add_bq, "field 'iv_add_bq' and method 'onViewClicked'");
    target.iv_add_bq = Utils.castView(view, R.id.iv_add_bq, "field 'iv_add_bq'", ImageView.class);
    viewIvAddBq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Time-picker text, its container and the save text are plain bindings with no click wiring.
    target.appBarTimePickerTime = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker_time, "field 'appBarTimePickerTime'", TextView.class);
    target.appBarTimePicker = Utils.findRequiredViewAsType(source, R.id.appBar_timePicker, "field 'appBarTimePicker'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The allot-task and check-work buttons get listeners; the rg group bound after them does not.
    view = Utils.findRequiredView(source, R.id.rb_allotTask, "field 'rbAllotTask' and method 'onViewClicked'");
    target.rbAllotTask = Utils.castView(view, R.id.rb_allotTask, "field 'rbAllotTask'", RadioButton.class);
    viewRbAllotTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_checkWork, "field 'rbCheckWork' and method 'onViewClicked'");
    target.rbCheckWork = Utils.castView(view, R.id.rb_checkWork, "field 'rbCheckWork'", RadioButton.class);
    viewRbCheckWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // Task cancel, edit and location are each bound as RadioButton, so the layout must declare
    // that type for these ids.
    view = Utils.findRequiredView(source, R.id.task_cancel, "field 'taskCancel' and method 'onViewClicked'");
    target.taskCancel = Utils.castView(view, R.id.task_cancel, "field 'taskCancel'", RadioButton.class);
    viewTaskCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_edit, "field 'taskEdit' and method 'onViewClicked'");
    target.taskEdit = Utils.castView(view, R.id.task_edit, "field 'taskEdit'", RadioButton.class);
    viewTaskEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_location, "field 'taskLocation' and method 'onViewClicked'");
    target.taskLocation = Utils.castView(view, R.id.task_location, "field 'taskLocation'", RadioButton.class);
    viewTaskLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A run of display-only bindings for the task panel and the ranging centre marker follows.
    target.taskTriangle = Utils.findRequiredViewAsType(source, R.id.task_triangle, "field 'taskTriangle'", ImageView.class);
    target.allotTaskLayout = Utils.findRequiredViewAsType(source, R.id.allotTaskLayout, "field 'allotTaskLayout'", RelativeLayout.class);
    target.ivCenterLocTask = Utils.findRequiredViewAsType(source, R.id.iv_centerLoc_task, "field 'ivCenterLocTask'", ImageView.class);
    target.rlCenterLocTask = Utils.findRequiredViewAsType(source, R.id.rl_centerLoc_task, "field 'rlCenterLocTask'", RelativeLayout.class);
    target.tvTaskXy = Utils.findRequiredViewAsType(source, R.id.tv_task_xy, "field 'tvTaskXy'", TextView.class);
    target.ivRangingCenterLoc = Utils.findRequiredViewAsType(source, R.id.iv_ranging_centerLoc, "field 'ivRangingCenterLoc'", ImageView.class);
    target.rlRangingCenterLoc = Utils.findRequiredViewAsType(source, R.id.rl_ranging_centerLoc, "field 'rlRangingCenterLoc'", RelativeLayout.class);
    // Chat container; its back, send and post controls are wired individually below it.
    target.ll_chat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_back, "field 'chat_back' and method 'onViewClicked'");
    target.chat_back = Utils.castView(view, R.id.chat_back, "field 'chat_back'", ImageView.class);
    viewChatBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The chat list and its empty-state text are bound without listeners.
    target.chat_list = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chat_list'", RecyclerView.class);
    target.empty_chat = Utils.findRequiredViewAsType(source, R.id.empty_chat, "field 'empty_chat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_chat, "field 'to_chat' and method 'onViewClicked'");
    target.to_chat = Utils.castView(view, R.id.to_chat, "field 'to_chat'", ImageView.class);
    viewToChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three post controls are TextViews and share the same dispatch to onViewClicked.
    view = Utils.findRequiredView(source, R.id.post_chat, "field 'post_chat' and method 'onViewClicked'");
    target.post_chat = Utils.castView(view, R.id.post_chat, "field 'post_chat'", TextView.class);
    viewPostChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_team_info, "field 'post_team_info' and method 'onViewClicked'");
    target.post_team_info = Utils.castView(view, R.id.post_team_info, "field 'post_team_info'", TextView.class);
    viewPostTeamInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_anno_info, "field 'post_anno_info' and method 'onViewClicked'");
    target.post_anno_info = Utils.castView(view, R.id.post_anno_info, "field 'post_anno_info'", TextView.class);
    viewPostAnnoInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last bindings are display-only, so the final listener attached is the one on
    // post_anno_info.
    target.announcement = Utils.findRequiredViewAsType(source, R.id.announcement, "field 'announcement'", TextView.class);
    target.chat_team = Utils.findRequiredViewAsType(source, R.id.chat_team, "field 'chat_team'", TextView.class);
    target.ivTabCenterLoc = Utils.findRequiredViewAsType(source, R.id.iv_tab_centerLoc, "field 'ivTabCenterLoc'", ImageView.class);
    target.rlTabCenterLoc = Utils.findRequiredViewAsType(source, R.id.rl_tab_centerLoc, "field 'rlTabCenterLoc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared at once while the rest of the method still
    // uses the activity.
    MainActivity target = this.target;
    // A null target means unbind() already ran; a second call throws instead of nulling fields and
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so any exception after this point still leaves the binding
    // marked as used.
    this.target = null;

    // Sets each activity field to null in lookup order. After this the activity no longer holds
    // any view reference obtained here, so code that reads these fields must run before unbind().
    target.appBarLeft = null;
    target.appBarTitle = null;
    target.mapView = null;
    target.tvWeather = null;
    target.rbData = null;
    target.rbTeammsg = null;
    target.rbMytask = null;
    target.rgBottom = null;
    target.ivMoonmap = null;
    target.ivQr = null;
    target.ivDh = null;
    target.ivJlcs = null;
    target.ivTmd = null;
    target.ivMylocation = null;
    target.llLeftBottom = null;
    target.ivTc = null;
    target.ivTl = null;
    target.ivWrj = null;
    target.ivLxxz = null;
    target.ivYjs = null;
    target.ivCkhb = null;
    target.ivSbgz = null;
    target.ivBq = null;
    target.ivCenterLoc = null;
    target.rlCenterLoc = null;
    target.navView = null;
    target.drawerLayout = null;
    // The untyped view field is cleared like the rest.
    target.view = null;
    target.dataLayout = null;
    target.ivTriangle = null;
    target.rbCancel = null;
    target.rbEdit = null;
    target.rbPaint = null;
    target.rbPolyline = null;
    target.rbPolygon = null;
    target.ivRanging = null;
    target.ivCancel = null;
    target.rangingLayout = null;
    target.drawerHeadImg = null;
    target.drawerName = null;
    target.drawerLogout = null;
    target.drawerRecyclerView = null;
    target.iv_add_bq = null;
    target.appBarTimePickerTime = null;
    target.appBarTimePicker = null;
    target.tvSave = null;
    target.rbAllotTask = null;
    target.rbCheckWork = null;
    target.rg = null;
    target.taskCancel = null;
    target.taskEdit = null;
    target.taskLocation = null;
    target.taskTriangle = null;
    target.allotTaskLayout = null;
    target.ivCenterLocTask = null;
    target.rlCenterLocTask = null;
    target.tvTaskXy = null;
    target.ivRangingCenterLoc = null;
    target.rlRangingCenterLoc = null;
    target.ll_chat = null;
    target.chat_back = null;
    target.chat_list = null;
    target.empty_chat = null;
    target.to_chat = null;
    target.post_chat = null;
    target.post_team_info = null;
    target.post_anno_info = null;
    target.announcement = null;
    target.chat_team = null;
    target.ivTabCenterLoc = null;
    target.rlTabCenterLoc = null;

    // Listeners are removed through the private copies, because the activity fields are already
    // null. Each copy is nulled right after, so the binding keeps no view either.
    viewAppBarLeft.setOnClickListener(null);
    viewAppBarLeft = null;
    viewTvWeather.setOnClickListener(null);
    viewTvWeather = null;
    viewRbData.setOnClickListener(null);
    viewRbData = null;
    viewRbTeammsg.setOnClickListener(null);
    viewRbTeammsg = null;
    viewRbMytask.setOnClickListener(null);
    viewRbMytask = null;
    // The radio group's own listener is removed separately from its buttons'.
    viewRgBottom.setOnClickListener(null);
    viewRgBottom = null;
    viewIvMoonmap.setOnClickListener(null);
    viewIvMoonmap = null;
    viewIvQr.setOnClickListener(null);
    viewIvQr = null;
    viewIvDh.setOnClickListener(null);
    viewIvDh = null;
    viewIvJlcs.setOnClickListener(null);
    viewIvJlcs = null;
    viewIvTmd.setOnClickListener(null);
    viewIvTmd = null;
    viewIvMylocation.setOnClickListener(null);
    viewIvMylocation = null;
    viewIvTc.setOnClickListener(null);
    viewIvTc = null;
    viewIvTl.setOnClickListener(null);
    viewIvTl = null;
    viewIvWrj.setOnClickListener(null);
    viewIvWrj = null;
    viewIvLxxz.setOnClickListener(null);
    viewIvLxxz = null;
    viewIvYjs.setOnClickListener(null);
    viewIvYjs = null;
    viewIvCkhb.setOnClickListener(null);
    viewIvCkhb = null;
    viewIvSbgz.setOnClickListener(null);
    viewIvSbgz = null;
    viewIvBq.setOnClickListener(null);
    viewIvBq = null;
    viewIvCenterLoc.setOnClickListener(null);
    viewIvCenterLoc = null;
    // The radio buttons bound in the middle of the constructor are detached in the same order they
    // were wired.
    viewRbCancel.setOnClickListener(null);
    viewRbCancel = null;
    viewRbEdit.setOnClickListener(null);
    viewRbEdit = null;
    viewRbPaint.setOnClickListener(null);
    viewRbPaint = null;
    viewRbPolyline.setOnClickListener(null);
    viewRbPolyline = null;
    viewRbPolygon.setOnClickListener(null);
    viewRbPolygon = null;
    viewIvRanging.setOnClickListener(null);
    viewIvRanging = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewDrawerLogout.setOnClickListener(null);
    viewDrawerLogout = null;
    viewIvAddBq.setOnClickListener(null);
    viewIvAddBq = null;
    viewRbAllotTask.setOnClickListener(null);
    viewRbAllotTask = null;
    viewRbCheckWork.setOnClickListener(null);
    viewRbCheckWork = null;
    // The task radio buttons lose their listeners here; rg itself never had one.
    viewTaskCancel.setOnClickListener(null);
    viewTaskCancel = null;
    viewTaskEdit.setOnClickListener(null);
    viewTaskEdit = null;
    viewTaskLocation.setOnClickListener(null);
    viewTaskLocation = null;
    viewChatBack.setOnClickListener(null);
    viewChatBack = null;
    viewToChat.setOnClickListener(null);
    viewToChat = null;
    viewPostChat.setOnClickListener(null);
    viewPostChat = null;
    viewPostTeamInfo.setOnClickListener(null);
    viewPostTeamInfo = null;
    // The last listener detached matches the last one attached in the constructor.
    viewPostAnnoInfo.setOnClickListener(null);
    viewPostAnnoInfo = null;
  }
}
