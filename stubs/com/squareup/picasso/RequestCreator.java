// Stand-in for Picasso's request (see Picasso.java): decodes the file synchronously.
package com.squareup.picasso;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import java.io.File;

public class RequestCreator {
    private final File file;

    RequestCreator(File file) {
        this.file = file;
    }

    public void into(ImageView target) {
        target.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
    }
}
