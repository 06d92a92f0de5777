/*
 * Supplies four fragment transition animations, each a scale-and-fade set made by one factory,
 * running 350 ms with the scale pivoting on the view's centre. Exit variants fade to transparent
 * and entry variants fade in from transparent; two of them also add a slight zoom.
 */
package com.app.base.app;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import com.android.base.app.fragment.animator.FragmentAnimator;

public class FragmentAnimations implements FragmentAnimator {

    /**
     * Shared by every set; factor 2.5 decelerates the scale more sharply than the 1.5 used for
     * alpha.
     */
    private static final Interpolator scaleInterpolator = new DecelerateInterpolator(2.5f);
    private static final Interpolator alphaInterpolator = new DecelerateInterpolator(1.5f);

    private static Animation createAnimation(float scaleFrom, float scaleTo, float alphaFrom, float alphaTo) {
        // Passing false keeps each child's own interpolator instead of one shared by the set.
        AnimationSet set = new AnimationSet(false);
        Animation animation = new ScaleAnimation(scaleFrom, scaleTo, scaleFrom, scaleTo, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(scaleInterpolator);
        animation.setDuration(350);
        set.addAnimation(animation);
        animation = new AlphaAnimation(alphaFrom, alphaTo);
        animation.setInterpolator(alphaInterpolator);
        animation.setDuration(350);
        set.addAnimation(animation);
        return set;
    }

    @Override
    public Animation scaleUpFadeOut() {
        // Grows from 100% to 107.5% while fading out.
        return createAnimation(1f, 1.075f, 1f, 0f);
    }

    @Override
    public Animation fadeIn() {
        return createAnimation(1f, 1f, 0f, 1f);
    }

    @Override
    public Animation scaleDownFadeIn() {
        // Starts at 112.5% and shrinks to normal size while fading in.
        return createAnimation(1.125f, 1f, 0f, 1f);
    }

    @Override
    public Animation fadeOut() {
        return createAnimation(1f, 1f, 1f, 0f);
    }

}
