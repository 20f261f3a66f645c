// Stand-in for the unserved MVPArms base (com.jess.arms) as modified by this app: written from its callers.
package com.jess.arms.mvp;

/**
 * Marks the view side of a presenter.
 */
public interface IView {
}
