/*
 * position is the index of the FAQ entry that was read.
 */
package app.view.faq;

import base.BaseView;

/** A view told which FAQ entry was read (IntCommand kind 6). */
public interface FaqView extends BaseView {
    void onFaqRead(int position);
}
