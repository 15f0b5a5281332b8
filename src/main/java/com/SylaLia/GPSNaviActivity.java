package com.SylaLia;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.meldatia.ixvino.R;

/**
 * The two ends of a route on the map: the car (extra "car") and the person (extra "person"), both
 * LatLng. The camera takes in both ends, or centres on the one that is given.
 */
public class GPSNaviActivity extends BaseActivity {
    private TextureMapView mMapView;
    private AMap mAMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gps_navi);
        super.onCreate(savedInstanceState);
        mMapView = findViewById(R.id.bmapView);
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        LatLng car = getIntent().getParcelableExtra("car");
        LatLng person = getIntent().getParcelableExtra("person");
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (person != null) {
            mAMap.addMarker(new MarkerOptions().position(person).title(getString(R.string.gps_navi_person))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.start_point))));
            builder.include(person);
        }
        if (car != null) {
            mAMap.addMarker(new MarkerOptions().position(car).title(getString(R.string.gps_navi_car))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.car_blue_0))));
            builder.include(car);
        }
        if (car != null && person != null) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        } else if (car != null || person != null) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(car != null ? car : person, 17));
        }
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.gps_navi_title);
    }

    @Override
    protected void onClickForRightIv() {
    }
}
