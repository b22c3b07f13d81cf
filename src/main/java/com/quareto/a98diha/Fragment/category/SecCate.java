/*
 * Holds a second-level category tied to its parent MainCate, with its own id, name and further
 * string, all fixed at construction; toString yields the name.
 */
package com.quareto.a98diha.Fragment.category;

public class SecCate {
    private int secCateID;
    private MainCate mainCate;
    private String secCateName;
    private String secCategory;

    public SecCate(int secCateID, MainCate mainCate, String secCateName, String secCategory) {
        this.secCateID = secCateID;
        this.mainCate = mainCate;
        this.secCateName=secCateName;
        this.secCategory=secCategory;
    }

    public int getSecCateID() {
        return secCateID;
    }

    public MainCate getmainCate() {
        return mainCate;
    }

    /**
     * Reads the id through the parent, so a null mainCate given to the constructor makes this
     * throw a NullPointerException.
     */
    public int getmainCateId() {
        return this.mainCate.getmainCateID();
    }

    public String getSecCateName() {
        return secCateName;
    }

    public String getsecCategory() {
        return secCategory;
    }

    @Override
    public String toString() {
        return secCateName;
    }

}
