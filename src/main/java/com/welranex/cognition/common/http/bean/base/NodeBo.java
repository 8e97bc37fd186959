/*
 * Extends Node with an item type and position for list rows; the no-argument constructor keeps the
 * private default type 1000, while NodeBo(bean) uses ITEM_TYPE_SINGLE_DEFAULT.
 */
package com.welranex.cognition.common.http.bean.base;

/**
 * 默认包装类
 */
public class NodeBo<B> extends Node<B> {
    public static final int ITEM_TYPE_SINGLE_DEFAULT = 1001;
    public static final int ITEM_TYPE_SINGLE_DEFAULT_HEADER = 0x10000111;
    public static final int ITEM_TYPE_SINGLE_DEFAULT_FOOTER = 0x10000333;
    private static final int ITEM_TYPE_DEFAULT = 1000;

    public int itemType = ITEM_TYPE_DEFAULT;
    /**
     * No constructor sets it; it stays 0 until setPosition.
     */
    public int position;

    public int getItemType() {
        return itemType;
    }

    public int getPosition() {
        return position;
    }

    public NodeBo() {
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPosition(int position) {
        this.position = position;
    }




    public NodeBo(int itemType, B bean) {
        this.itemType = itemType;
        setBean(bean);
    }

    public NodeBo(B bean) {
        this.itemType = ITEM_TYPE_SINGLE_DEFAULT;
        setBean(bean);
    }

}
