/*
 * Stand-in for the Fragmentation library's FragmentAnimator (the library is not served here):
 * the transition a SupportActivity's subclass chooses. This stand-in shows fragments without
 * animating them, so it holds nothing.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
