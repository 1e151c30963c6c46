/*
 * Toggles a content view between shown and hidden with a height animation: HideOrShowView expands
 * a hidden view from zero up to its measured or preset height, and collapses a visible one before
 * setting it GONE. setMoreContent must be called first, since every path dereferences the stored
 * view. A timer of the configured duration ignores further toggles while a transition runs. The
 * optional listener hears when opening or closing finishes, and isOpened records the resulting
 * state.
 */
package com.belnovex.boxmanager.util;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class ExpandUtil {

    //平移时间
    private int TRANSLATE_DURATION = 100;
    //内容View
    private View vMoreContent;
    //是否打开
    private Boolean isOpened = false;
    //是否动画正在执行 (cleared on the timer's thread, so volatile)
    private volatile Boolean isAnimRunning = false;

    /**
     * Preset open height; zero means the height measured from the view's content is used.
     */
    private int mtargetHeight;

    private ExpandListener mListener;

    public void setMoreContent(View vMoreContent,ExpandListener listener){
        this.vMoreContent = vMoreContent;
        this.mListener = listener;
    }
    public void setMoreContent(View vMoreContent){
        this.vMoreContent = vMoreContent;
    }

    public void HideOrShowView(){
        Log.e("isAnimRunning","isAnimRunning:"+isAnimRunning);
        Log.e("vMoreContent","isShow:"+vMoreContent.isShown());
        // Toggles arriving inside the timer window are dropped; the view's visibility, not
        // isOpened, picks the direction.
        if(!isAnimRunning){
            if(vMoreContent.getVisibility()==View.VISIBLE ){
                collapse();
            }else {
                expand();
            }

            // The lock is released by the timer after the same duration, not by either animation's
            // end.
            isAnimRunning=true;
            Observable.timer(TRANSLATE_DURATION, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            isAnimRunning=false;
                        }
                    });
        }
    }

    /**
     * 展开动画
     */
    private void expand(){
        // As wide as its parent and as high as its content wants.
        vMoreContent.measure(View.MeasureSpec.makeMeasureSpec(((View) vMoreContent.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With no preset and a measured 240 px, the view grows from 0 to 240.
        final int targetHeight = mtargetHeight==0?vMoreContent.getMeasuredHeight():mtargetHeight;
        Log.e("expand","targetHeight:"+targetHeight);
        // Zeroing the height before the view is made visible keeps it collapsed until the
        // animator's first update.
        vMoreContent.getLayoutParams().height = 0;
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime==1){
                    isOpened = true;
                }
                Log.e("expand","interpolatedTime:"+interpolatedTime);
                vMoreContent.getLayoutParams().height = interpolatedTime==1?targetHeight:(int) (targetHeight * interpolatedTime);
                vMoreContent.requestLayout();
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Only the animated fraction is read in the listener, so this float range does not set the
        // height.
        ValueAnimator animator = ValueAnimator.ofFloat(0,targetHeight);
        animator.setDuration(TRANSLATE_DURATION);
        vMoreContent.setVisibility(View.VISIBLE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                Log.e("progress",""+progress);
                // The final frame uses the exact target to avoid truncation; target 240 at
                // fraction 0.5 gives 120.
                vMoreContent.getLayoutParams().height = progress==1?targetHeight:(int) (targetHeight * progress);
                vMoreContent.requestLayout();
                if(progress >= 1){
                    isOpened = true;
                    if(mListener !=null){
                        mListener.animationOpenEnd();
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * 收起动画
     */
    private void collapse(){

        // Starts from the last measured height, so the view must already have been measured or
        // laid out.
        final int initialHeight = vMoreContent.getMeasuredHeight();
        Animation a = new Animation(){
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the view becomes GONE and the close callback runs; before
                // that, 300 px at time 0.5 gives 150.
                if(interpolatedTime==1){
                    vMoreContent.setVisibility(View.GONE);
                    isOpened = false;
                    if(mListener !=null){
                        mListener.animationCloseEnd();
                    }
                }else {
                    vMoreContent.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);

                    vMoreContent.requestLayout();
                }
            }
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(TRANSLATE_DURATION);
        // Clears any running view animation so the collapse starts from its own first frame.
        vMoreContent.clearAnimation();
        vMoreContent.startAnimation(a);
    }







    public Boolean isOpened(){
        return isOpened;
    }

    /**
     * Changes only the flag; the view is neither shown nor hidden.
     */
    public void setOpened(boolean opened){
            isOpened = opened;
    }

    public Boolean isAnimRunning(){
        return isAnimRunning;
    }

    /**
     * A nonzero value overrides the measured height on later expands.
     */
    public void setTargetHeight(int height){
        this.mtargetHeight = height;
    }

    /**
     * 设置动画间隔
     */
    public void setDuration(int duration){
        // Applies from the next toggle to the collapse animation, the expand animator and the lock
        // timer.
        this.TRANSLATE_DURATION = duration;
    }

    public interface ExpandListener {
        void animationOpenEnd();
        void animationCloseEnd();
    }
}
