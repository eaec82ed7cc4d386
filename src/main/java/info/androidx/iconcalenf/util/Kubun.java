package info.androidx.iconcalenf.util;

import android.view.animation.Animation;

import info.androidx.iconcalenf.AnimationHelper;

/**
 * 区分
 * 独自のフラグ値とアニメーションを定義する
 */
public class Kubun {

    /**
     * フラグ No
     */
    public static final String YESNO_NO = "N";
    /**
     * フラグ Yes
     */
    public static final String YESNO_YES = "Y";
    /**
     * フラグ 未設定
     */
    public static final String YESNO_UN = "U";


    /**
     * アニメーション設定FromLeft
     */
    public static final Animation inFromLeft = AnimationHelper.inFromLeftAnimation();

    /**
     * アニメーション設定RIGHT
     */
    public static final Animation outToRight = AnimationHelper.outToRightAnimation();

    /**
     * アニメーション設定FromRIGHT
     */
    public static final Animation inFromRight = AnimationHelper.inFromRightAnimation();

    /**
     * アニメーション設定LEFT
     */
    public static final Animation outToLeft = AnimationHelper.outToLeftAnimation();


    /**
     * アニメーション設定FromButtom
     */
    public static final Animation inFromButtom = AnimationHelper.inFromButtomAnimation();

    /**
     * アニメーション設定Top
     */
    public static final Animation outToUp = AnimationHelper.outToUpAnimation();

    /**
     * アニメーション設定FromUp
     */
    public static final Animation inFromUp = AnimationHelper.inFromUpAnimation();

    /**
     * アニメーション設定Buttom
     */
    public static final Animation outToButtom = AnimationHelper.outToButtomAnimation();

}
