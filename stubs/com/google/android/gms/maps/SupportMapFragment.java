// Stand-in for play-services-maps (see GoogleMap.java): a fragment whose plain view carries the map's compass
// (tagged "GoogleMapCompass"; a tap turns the map north) and whose map reaches getMapAsync from the main looper.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout view = new RelativeLayout(inflater.getContext());
        view.setOnTouchListener(map::onTouch);
        ImageView compass = new ImageView(inflater.getContext());
        compass.setTag("GoogleMapCompass");
        compass.setOnClickListener(v -> map.animateCamera(CameraUpdateFactory.newCameraPosition(
                CameraUpdateFactory.position(map.getCameraPosition().target, map.getCameraPosition().zoom, 0))));
        view.addView(compass, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
