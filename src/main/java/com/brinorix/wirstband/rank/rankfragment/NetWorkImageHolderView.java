/*
 * Holder for a ConvenientBanner page that shows each BannerEntity image with Fresco. createView
 * builds a SimpleDraweeView inside a full-size FrameLayout and keeps a reference to it. UpdateUI
 * then rebinds that same view for each position, so createView must run before UpdateUI on a given
 * holder. The placeholder is the bundled banner drawable unless the entity supplies its own image,
 * which is wrapped as a RoundedBitmapDrawable.
 */
package com.brinorix.wirstband.rank.rankfragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brinorix.wirstband.R;
import com.brinorix.wirstband.base.BannerEntity;

public class NetWorkImageHolderView implements CBPageAdapter.Holder<BannerEntity> {
    /**
     * Set by createView and reused by every UpdateUI call on this holder.
     */
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(createLayoutParams());
        // Both the container and the image use MATCH_PARENT on both axes, so the image fills the
        // whole banner page.
        frameLayout.addView(imageView, createLayoutParams());
        return frameLayout;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerEntity data) {

        // This listener overrides nothing, so attaching it adds no behavior beyond the base class.
        ControllerListener controllerListener = new BaseControllerListener() {
        };
        Drawable placeholderImage;
        // A null placeholder falls back to R.drawable.banner; any other value is passed to
        // RoundedBitmapDrawableFactory.create.
        if (data.getPlacehodlerImage() == null) {
            placeholderImage = ContextCompat.getDrawable(context, R.drawable.banner);
        } else {
            placeholderImage = RoundedBitmapDrawableFactory.create(context.getResources(), data.getPlacehodlerImage());
        }

        // FIT_XY stretches both the loaded image and the placeholder to the view bounds, ignoring
        // aspect ratio.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                .setPlaceholderImage(placeholderImage, ScalingUtils.ScaleType.FIT_XY).build();

        // Passing the old controller lets Fresco reuse it when the view is rebound for another
        // position. Tap-to-retry lets the user reload an image that failed.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(data.getImgurl())
                .setTapToRetryEnabled(true)
                .setOldController(imageView.getController())
                .setControllerListener(controllerListener)
                .build();

        // The hierarchy is replaced on every update, so the placeholder always matches the current
        // entity.
        imageView.setHierarchy(hierarchy);
        imageView.setController(controller);
    }

    /**
     * Returns a new params object on each call, so the container and the image never share one
     * instance.
     */
    private ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
