// Stand-in for Picasso (the served 2.71828 cannot start under Robolectric): loads a file into a view at once.
package com.squareup.picasso;

import java.io.File;

public class Picasso {
    private static final Picasso INSTANCE = new Picasso();

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(File file) {
        return new RequestCreator(file);
    }
}
