/*
 * Connects CommandListActivity's fields and handlers to its layout. The constructor looks up each
 * required view by id, stores three of them in the activity's fields, forwards list row clicks to
 * onItemClick with the row position, and forwards back clicks to onBackClick. unbind reverses all
 * of this and may run only once.
 */
package com.SylaLia;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatia.ixvino.R;

public class CommandListActivity_ViewBinding implements Unbinder {
  private CommandListActivity target;

  private View commandLvView;
  private View backView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public CommandListActivity_ViewBinding(CommandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommandListActivity_ViewBinding(final CommandListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing from the layout; the description string names the
    // field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.command_lv, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.command_lv, "field 'listView'", ListView.class);
    commandLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    target.contentLlyt = Utils.findRequiredViewAsType(source, R.id.command_content_llyt, "field 'contentLlyt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one has been handled, so a
    // quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommandListActivity target = this.target;
    // target is set to null just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.listView = null;
    target.contentLlyt = null;

    ((AdapterView<?>) commandLvView).setOnItemClickListener(null);
    commandLvView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
