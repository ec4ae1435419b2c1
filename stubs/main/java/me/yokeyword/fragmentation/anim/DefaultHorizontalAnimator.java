/*
 * Stand-in for the Fragmentation library's DefaultHorizontalAnimator (the library is not served
 * here): sideways fragment transitions, which this stand-in does not animate.
 */
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
