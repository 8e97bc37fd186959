/*
 * Holds display data for a wish: a name, quantity, memo and destination level as text, plus
 * integer values for the current level and for the start, current and destination experience.
 */
package com.welranex.cognition.common.http.bean.wish;

import java.io.Serializable;

public class WishDisplayBo implements Serializable {
    private String displayName;
    private String quantity;
    private String memo;

    private String destinationLevel;

    /**
     * Starts at -1 through the field initializer, so an object whose level is never set reports -1
     * rather than the 0 that the other ints default to.
     */
    private int currentLevel = -1;

    /**
     * destinationExp, currentExp and startExp are set only through their setters, and no relation
     * between them is enforced here.
     */
    private int destinationExp;
    private int currentExp;
    private int startExp;

    public int getCurrentExp() {
        return currentExp;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getDestinationExp() {
        return destinationExp;
    }

    public String getDestinationLevel() {
        return destinationLevel;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMemo() {
        return memo;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getStartExp() {
        return startExp;
    }

    public void setCurrentExp(int currentExp) {
        this.currentExp = currentExp;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setDestinationExp(int destinationExp) {
        this.destinationExp = destinationExp;
    }

    public void setDestinationLevel(String leave) {
        this.destinationLevel = leave;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStartExp(int startExp) {
        this.startExp = startExp;
    }
}
