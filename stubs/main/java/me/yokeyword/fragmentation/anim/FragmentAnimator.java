/*
 * Stand-in for the Fragmentation library's FragmentAnimator (the library is not served here):
 * the enter, exit, pop-enter and pop-exit animation resources of a fragment transition.
 */
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
