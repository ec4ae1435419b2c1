/*
 * Stand-in for the Fragmentation library's DefaultHorizontalAnimator (the library is not served
 * here): sideways fragment transitions, built from the platform's slide animations.
 */
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        super(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
