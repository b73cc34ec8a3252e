package com.eltenix.fff.base.tree;

/**
 * - [类] - 树节点
 */
public class Node {
}
