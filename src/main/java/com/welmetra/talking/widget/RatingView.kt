/*
 * Shows a row of star images that pop in one after another and that set a score when touched. The
 * constructor reads the styled attributes, adds starCount ImageViews, starts a staggered entrance
 * scale on each, and attaches a ScaleTouchListener that holds each star's index. animateStar
 * scales one star; a scale back to 1 fills the stars up to that index, empties the rest, stores
 * score and reports it to onRatingChanged after a delay.
 */
package com.welmetra.talking.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import util.DensityUtils
import app.ui.talking.ResetStarsListener
import app.ui.talking.ScaleTouchListener
import com.welmetra.talking.R

@SuppressLint("Recycle")
class RatingView : LinearLayout {
    companion object  {
        const val START_INDEX = 0
    }
    /**
     * Every ScaleAnimation made by the constructor and by animateStar is appended here, and
     * nothing in this class removes them.
     */
    val animations: MutableList<Animation> = ArrayList()
    var onRatingChanged: ((Int) -> Unit)? = null
    var starCount = 5
    /**
     * Holds 5 before any rating is committed and changes only inside animateStar.
     */
    var score = 5
        private set

    var starSpacing = DensityUtils.dpToPx(16f)
    var starSize = DensityUtils.dpToPx(25f)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RatingView)
        // Missing attributes read as 0, and 0 keeps the field default: with no starCount attribute
        // the row stays at 5 stars, 16dp spacing and 25dp size.
        val starCount = a.getInteger(R.styleable.RatingView_starCount, 0)
        val starSpacing = a.getDimension(R.styleable.RatingView_starSpacing, 0f)
        val starSize = a.getDimension(R.styleable.RatingView_starSize, 0f)
        if (starCount != 0) this.starCount = starCount
        if (starSpacing != 0f) this.starSpacing = starSpacing.toInt()
        if (starSize != 0f) this.starSize = starSize.toInt()
        a.recycle()
        // Stars start invisible as solid_star, with a margin only between neighbours. So 5 stars
        // at 25dp with 16dp spacing make a row 5*25 + 4*16 = 189dp wide.
        for (i in START_INDEX until this.starCount) {
            val view = ImageView(getContext())
            view.setImageResource(R.drawable.solid_star)
            view.visibility = INVISIBLE
            val layoutParams = LayoutParams(this.starSize, this.starSize)
            if (i != 0) layoutParams.leftMargin = this.starSpacing
            addView(view, layoutParams)
        }
        for (i in 0 until this.starCount) {
            val scaleAnimation = ScaleAnimation(0f,1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animations.add(scaleAnimation)
            scaleAnimation.duration = 500
            // Each star's entrance waits 100ms per index: with 5 stars the last one starts at
            // 400ms and ends at 900ms.
            scaleAnimation.startOffset = (i * 100).toLong()
            val view = getChildAt(i)
            view.visibility = VISIBLE
            view.startAnimation(scaleAnimation)
            // The listener goes on the last star's animation, which starts and ends last, so it
            // fires once the whole row has appeared.
            if ((i == this.starCount - 1)) {
                scaleAnimation.setAnimationListener(ResetStarsListener(this))
            }
        }
        for (i in START_INDEX until this.starCount) {
            val view = getChildAt(i)
            view.setOnTouchListener(ScaleTouchListener(this, i))
        }
    }

    fun animateStar(view: View, scale: Float, i: Int) {
        // Scales from normal size to scale around the view's centre over 200ms, and fillAfter
        // holds the view at that scale afterwards.
        val scaleAnimation = ScaleAnimation(1f, scale, 1f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animations.add(scaleAnimation)
        scaleAnimation.duration = 200
        scaleAnimation.fillAfter = true
        view.startAnimation(scaleAnimation)
        // Only a scale back to 1 commits a rating; any other scale just animates the star.
        if (scale == 1f)  {
            scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    for (j in START_INDEX until starCount) {
                        // With i = 2 and 5 stars, stars 0 to 2 become solid, stars 3 and 4 become
                        // empty, and score becomes 3.
                        if (j <= i) {
                            (getChildAt(j) as ImageView).setImageResource(R.drawable.solid_star)
                        } else {
                            (getChildAt(j) as ImageView).setImageResource(R.drawable.empty_star)
                        }
                    }
                    score = i+1
                    // The callback runs 500ms later and reads score at that moment, so if a newer
                    // rating is set in that gap, the newer one is reported.
                    Handler().postDelayed({
                        onRatingChanged?.invoke(score)
                    }, 500)
                }
                override fun onAnimationRepeat(animation: Animation) {}
            } )
        }
    }
}
