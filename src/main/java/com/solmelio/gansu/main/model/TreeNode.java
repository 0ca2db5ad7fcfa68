/*
 * Mutable node of a tree that is linked only through parents: it holds a key, a title and an
 * index, plus a reference up to its parent. It keeps no child list, so a tree can only be walked
 * upward from a node, and a root's parent stays null.
 */
package com.solmelio.gansu.main.model;

public class TreeNode {
    private String key;
    private String title;
    private int    index;//下标
    private TreeNode parent;//父节点

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public TreeNode getParent() {
        return parent;
    }

    public String getKey() {
        return key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
