package com.blogspot.landedor.lgdvdremote.remotecontrol;

/**
 * A brand in a brand list: the name shown in its row and the activity its tap opens.
 */
public class ProductItem {

    private final String name;
    /**
     * Neither field is checked for null; the activity class is used as given.
     */
    private final Class activityClass;

    public ProductItem(String name, Class activityClass) {
        this.name = name;
        this.activityClass = activityClass;
    }

    public String getName() {
        return name;
    }

    public Class getActivityClass() {
        return activityClass;
    }
}
