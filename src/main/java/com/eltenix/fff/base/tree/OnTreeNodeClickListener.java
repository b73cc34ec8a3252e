/*
 * Callback that receives a clicked tree Node together with its position.
 */
package com.eltenix.fff.base.tree;

public interface OnTreeNodeClickListener {
    void onClick(Node node, int position);
}
