/*
 * Builds the slide animations that move a whole view by one parent width or height. Every method
 * goes through slide with a start and end offset for each axis, so all eight share one length and
 * one accelerating curve. An in and an out animation run as a pair on two views:
 * inFromRightAnimation on the view coming in with outToLeftAnimation on the one leaving moves both
 * to the left together.
 */
package info.androidx.iconcalenf;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * スライドアニメーション
 * The eight slides of util.Kubun, each moving a whole view in or out over one side.
 */
public class AnimationHelper {

	/**
	 * Length of every slide in milliseconds.
	 */
	private static final int DURATION = 300;

	/**
	 * Offsets are fractions of the parent's size: 1 is one parent width to the right or one height
	 * down, -1 is one to the left or up, and 0 is the view's resting place.
	 */
	private static Animation slide(float fromX, float toX, float fromY, float toY) {
		Animation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
				Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
		animation.setDuration(DURATION);
		// The view starts slowly and speeds up towards the edge.
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}

	public static Animation inFromRightAnimation() {
		return slide(1f, 0f, 0f, 0f);
	}

	public static Animation outToLeftAnimation() {
		return slide(0f, -1f, 0f, 0f);
	}

	public static Animation inFromLeftAnimation() {
		return slide(-1f, 0f, 0f, 0f);
	}

	public static Animation outToRightAnimation() {
		return slide(0f, 1f, 0f, 0f);
	}

	/** 下から入る */
	public static Animation inFromButtomAnimation() {
		return slide(0f, 0f, 1f, 0f);
	}

	/** 上へ出る */
	public static Animation outToUpAnimation() {
		return slide(0f, 0f, 0f, -1f);
	}

	/** 上から入る */
	public static Animation inFromUpAnimation() {
		return slide(0f, 0f, -1f, 0f);
	}

	/** 下へ出る */
	public static Animation outToButtomAnimation() {
		return slide(0f, 0f, 0f, 1f);
	}
}
