/*
 * Binds a CallAreaFragment to its layout and loads its colours and labels. The constructor finds
 * the two droppable areas, the version text, the circle layout and the call-state circle. It
 * attaches a debounced click handler to the version container that calls clickAppVersion. It then
 * reads two colour arrays, two gradient colours and twelve strings from the resources of source's
 * context. unbind clears only the view fields and the listener; the resource values stay on the
 * fragment.
 */
package center.call.app.ui.fragment.actionarea;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import call.center.shared.dragndrop.DroppableRelativeLayout;

import center.call.app.R;
import center.call.app.ui.view.CircleLayout;
import center.call.app.ui.view.disco.DiscoCircle;

public class CallAreaFragment_ViewBinding implements Unbinder {
  private CallAreaFragment target;

  private View versionContainerView;

  public CallAreaFragment_ViewBinding(final CallAreaFragment target, View source) {
    this.target = target;

    View view;
    target.mDroppableRootArea = Utils.findRequiredViewAsType(source, R.id.call_area_root, "field 'mDroppableRootArea'", DroppableRelativeLayout.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.mDroppableAccountArea = Utils.findRequiredViewAsType(source, R.id.call_droppable_area, "field 'mDroppableAccountArea'", DroppableRelativeLayout.class);
    target.mCircleLayout = Utils.findRequiredViewAsType(source, R.id.circle_layout, "field 'mCircleLayout'", CircleLayout.class);
    target.mCallStateCircle = Utils.findRequiredViewAsType(source, R.id.disco_circle, "field 'mCallStateCircle'", DiscoCircle.class);
    // The version container has no field on the fragment, only a click method, so this stored
    // reference is the sole way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.container_version, "method 'clickAppVersion'");
    versionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAppVersion();
      }
    });
    // Resources come from the inflated view's context, so the configuration-specific values in
    // effect for that view are the ones loaded.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.sipLineColors = res.getIntArray(R.array.sip_lines_colors);
    target.sipLineColorsTransparent = res.getIntArray(R.array.sip_lines_colors_transparent);
    // ContextCompat.getColor resolves the colour through the context's theme where the platform
    // supports it, and falls back to Resources.getColor on older versions.
    target.redGradientEndColor = android.support.v4.content.ContextCompat.getColor(context, R.color.red_gradient_end);
    target.redGradientStartColor = android.support.v4.content.ContextCompat.getColor(context, R.color.red_gradient_start);
    target.transferStr = res.getString(R.string.transfer);
    target.menuStr = res.getString(R.string.menu);
    target.answerStr = res.getString(R.string.answer);
    target.addToConferenceStr = res.getString(R.string.add_to_conference);
    target.removeFromFavouritesStr = res.getString(R.string.remove_from_favourites);
    target.deleteStr = res.getString(R.string.delete);
    target.resumeStr = res.getString(R.string.resume);
    target.muteStr = res.getString(R.string.mute);
    target.holdStr = res.getString(R.string.hold);
    target.unmuteStr = res.getString(R.string.unmute);
    target.hangupStr = res.getString(R.string.hangup);
    target.pinStr = res.getString(R.string.pin);
  }

  @Override
  public void unbind() {
    CallAreaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Colour arrays, colours and strings are not cleared here: they are plain values that hold no
    // view references.
    target.mDroppableRootArea = null;
    target.tvAppVersion = null;
    target.mDroppableAccountArea = null;
    target.mCircleLayout = null;
    target.mCallStateCircle = null;

    versionContainerView.setOnClickListener(null);
    versionContainerView = null;
  }
}
