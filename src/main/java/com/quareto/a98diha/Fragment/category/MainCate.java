/*
 * Holds one top-level category: an id, a display name and a further string, set once in the
 * constructor and only read afterwards.
 */
package com.quareto.a98diha.Fragment.category;

public class MainCate {
    private int mainCateID;
    private String mainCateName;
    private String mainCategoty;

    public MainCate(int mainCateID, String mainCateName, String mainCategoty) {
        this.mainCateID = mainCateID;
        this.mainCateName=mainCateName;
        this.mainCategoty=mainCategoty;
    }

    public int getmainCateID() {
        return mainCateID;
    }
    public String getmainCateName() {
        return mainCateName;
    }
    public String getmainCategoty() {
        return mainCategoty;
    }

    @Override
    public String toString() {
        // Returns just the name, so anything that prints the object shows only that.
        return mainCateName;
    }

    /**
     * Orders by id difference: ids 3 and 7 give -4, so the lower id sorts first.
     */
    public int compareTo(MainCate mainCat) {
        return (this.getmainCateID() - mainCat.getmainCateID());
    }

}
