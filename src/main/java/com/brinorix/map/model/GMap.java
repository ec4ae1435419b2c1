/*
 * Adapts a Google Maps GoogleMap to the MapCompat interface so callers work with the library's own
 * option, position, camera and listener types. Calls that take or return positions, options or
 * camera state convert them through GConverter, forward to the wrapped map, and hand added shapes
 * back inside G-prefixed wrapper objects. Camera methods come in pairs: one applies the update at
 * once with moveCamera, the other animates it with animateCamera and relays finish or cancel to an
 * optional callback. Most listener setters install an adapter that wraps each Google event object
 * before passing it on, or clear the Google listener when given null.
 */
package com.brinorix.map.model;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.brinorix.map.CircleCompat;
import com.brinorix.map.MapCompat;
import com.brinorix.map.MarkerCompat;
import com.brinorix.map.PolygonCompat;
import com.brinorix.map.PolylineCompat;
import com.brinorix.map.config.CameraPosition;
import com.brinorix.map.config.CircleOptions;
import com.brinorix.map.config.LatLngBounds;
import com.brinorix.map.config.MapType;
import com.brinorix.map.config.MarkerOptions;
import com.brinorix.map.config.PolygonOptions;
import com.brinorix.map.config.PolylineOptions;
import com.brinorix.map.config.Projection;
import com.brinorix.map.config.UiSettings;
import com.brinorix.map.util.GConverter;

/**
 * Holds one GoogleMap for its whole life and forwards every MapCompat call to it, so calls follow
 * the same threading rules as GoogleMap itself.
 */
public class GMap implements MapCompat {

    /**
     * Set once in the constructor and never replaced; setOnMapLoadedListener is the only method
     * that tests it for null.
     */
    private GoogleMap mMap;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this GMap, so that
     * thread must have a Looper, and delayed snapshots posted here run on it.
     */
    private Handler mHandler = new Handler();

    /**
     * The map is annotated non-null but not checked, so a null map would only show up as a
     * NullPointerException in the first method that uses it.
     */
    protected GMap(@NonNull GoogleMap map) {
        mMap = map;
    }

    @Override
    public void clear() {
        // Removes everything drawn on the Google map; wrappers returned earlier by the add methods
        // still point at shapes that are no longer shown.
        mMap.clear();
    }

    @Override
    public MarkerCompat addMarker(MarkerOptions markerOptions) {
        // The options are translated to Google MarkerOptions first, and the Marker the map returns
        // is wrapped; GMarker's constructor throws IllegalArgumentException if that Marker is
        // null.
        return new GMarker(mMap.addMarker(GConverter.convertMarkerOptions(markerOptions)));
    }

    @Override
    public CircleCompat addCircle(CircleOptions circleOptions) {
        // Circles, polygons and polylines follow the same convert, add, then wrap sequence as
        // markers.
        return new GCircle(mMap.addCircle(GConverter.convertCircleOptions(circleOptions)));
    }

    @Override
    public PolygonCompat addPolygon(PolygonOptions polygonOptions) {
        return new GPolygon(mMap.addPolygon(GConverter.convertPolygonOptions(polygonOptions)));
    }

    @Override
    public PolylineCompat addPolyline(PolylineOptions polylineOptions) {
        return new GPolyline(mMap.addPolyline(GConverter.convertPolylineOptions(polylineOptions)));
    }

    @Override
    public void setInfoWindowAdapter(final InfoWindowAdapter adapter) {
        // The Google adapter is installed even when adapter is null; both methods then return
        // null, which leaves the Google map to show its default info window. Each call wraps the
        // Marker in a new GMarker, which still matches earlier wrappers of the same marker through
        // GMarker.equals.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return adapter == null ? null : adapter.getInfoWindow(new GMarker(marker));
            }

            @Override
            public View getInfoContents(Marker marker) {
                return adapter == null ? null : adapter.getInfoContents(new GMarker(marker));
            }
        });
    }

    @Override
    public void setUiSettings(UiSettings uiSettings) {
        // Copies eight flags onto the live Google UiSettings; uiSettings must not be null because
        // every flag is read from it, and Google settings not listed here keep their current
        // values.
        com.google.android.gms.maps.UiSettings settings = mMap.getUiSettings();
        settings.setMyLocationButtonEnabled(uiSettings.isMyLocationButtonEnabled());
        settings.setIndoorLevelPickerEnabled(uiSettings.isIndoorLevelPickerEnabled());
        settings.setZoomGesturesEnabled(uiSettings.isZoomGesturesEnabled());
        settings.setZoomControlsEnabled(uiSettings.isZoomControlsEnabled());
        settings.setTiltGesturesEnabled(uiSettings.isTiltGesturesEnabled());
        settings.setScrollGesturesEnabled(uiSettings.isScrollGesturesEnabled());
        settings.setRotateGesturesEnabled(uiSettings.isRotateGesturesEnabled());
        settings.setCompassEnabled(uiSettings.isCompassEnabled());
    }

    @Override
    public void setMyLocationEnabled(boolean isEnable) {
        // The Google map enforces location permission here, so enabling before that permission is
        // granted fails inside the Google call.
        mMap.setMyLocationEnabled(isEnable);
    }

    @Override
    public void setMapType(MapType mapType) {
        mMap.setMapType(GConverter.convertMapType(mapType));
    }

    @Override
    public CameraPosition getCameraPosition() {
        return GConverter.fromCameraPosition(mMap.getCameraPosition());
    }

    @Override
    public float getMaxZoomLevel() {
        return mMap.getMaxZoomLevel();
    }

    @Override
    public float getMinZoomLevel() {
        return mMap.getMinZoomLevel();
    }

    @Override
    public Projection getProjection() {
        return GConverter.fromProjection(mMap.getProjection());
    }

    @Override
    public void moveToCameraPosition(CameraPosition cameraPosition) {
        // Applies the whole camera position at once with no animation; the overload below is its
        // animated counterpart.
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(GConverter.convertCameraPosition(cameraPosition)));
    }

    @Override
    public void moveToCameraPosition(CameraPosition cameraPosition, int durationMillis, CancelableCallback callback) {
        // Animates over durationMillis; the anonymous Google callback relays onFinish or onCancel
        // only when a callback was supplied, so passing null just runs the animation. Every
        // animated method below uses this same relay.
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(GConverter.convertCameraPosition(cameraPosition)), durationMillis,
                new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
    }

    @Override
    public void moveToLatLng(LatLng latLng) {
        // Only recenters the camera; zoom, tilt and bearing stay as they are.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(GConverter.convertLatLng(latLng)));
    }

    @Override
    public void moveToLatLng(LatLng latLng, int durationMillis, CancelableCallback callback) {
        mMap.animateCamera(CameraUpdateFactory.newLatLng(GConverter.convertLatLng(latLng)), durationMillis,
                new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
    }

    @Override
    public void moveToLatLngBounds(LatLngBounds bounds, int padding) {
        // padding is in pixels around the bounds; this form sizes the box from the map view, so
        // the view must already be laid out for the Google map to accept it.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(GConverter.convertLatLngBounds(bounds), padding));
    }

    @Override
    public void moveToLatLngBounds(LatLngBounds bounds, int durationMillis, CancelableCallback callback) {
        // This animated form has no padding parameter and always passes 0, so the bounds reach the
        // map edges, unlike the immediate overload. A call with null as its third argument
        // resolves here, because null cannot be an int.
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(GConverter.convertLatLngBounds(bounds), 0), durationMillis,
                new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
    }

    @Override
    public void moveToLatLngBounds(LatLngBounds bounds, int width, int height) {
        // width and height give the pixel box the bounds are fitted into, with padding 0, so this
        // form does not depend on the map view's measured size.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(GConverter.convertLatLngBounds(bounds), width, height, 0));
    }

    @Override
    public void moveToLatLngBounds(LatLngBounds bounds, int width, int height, int durationMillis, CancelableCallback callback) {
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(GConverter.convertLatLngBounds(bounds), width, height, 0), durationMillis,
                new GoogleMap.CancelableCallback() {


                    @Override
                    public void onFinish() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
    }

    @Override
    public void moveToLatLngZoom(LatLng latLng, float zoom) {
        // Centers and zooms in one update, so no camera state at the old zoom is shown between the
        // two changes.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(GConverter.convertLatLng(latLng), zoom));
    }

    @Override
    public void moveToLatLngZoom(LatLng latLng, float zoom, int durationMillis, CancelableCallback callback) {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(GConverter.convertLatLng(latLng), zoom), durationMillis,
                new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                });
    }

    @Override
    public void scrollBy(float xPixel, float yPixel) {
        // Offsets are screen pixels: positive x moves the camera right and positive y moves it
        // down, so scrollBy(0, 100) shifts the view 100 pixels downward.
        mMap.moveCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel));
    }

    @Override
    public void scrollBy(float xPixel, float yPixel, int durationMillis, CancelableCallback callback) {
        mMap.animateCamera(CameraUpdateFactory.scrollBy(xPixel, yPixel), durationMillis, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public void zoomBy(float amount) {
        // amount is relative: zoomBy(-1) from zoom 12 goes to 11, and the Google map limits the
        // result to its minimum and maximum zoom levels.
        mMap.moveCamera(CameraUpdateFactory.zoomBy(amount));
    }

    @Override
    public void zoomBy(float amount, int durationMillis, CancelableCallback callback) {
        mMap.animateCamera(CameraUpdateFactory.zoomBy(amount), durationMillis, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public void zoomBy(float amount, Point point) {
        // The screen point given by point stays fixed while zooming, so zooming around a tapped
        // location keeps that location under the finger.
        mMap.moveCamera(CameraUpdateFactory.zoomBy(amount, point));
    }

    @Override
    public void zoomBy(float amount, Point point, int durationMillis, CancelableCallback callback) {
        mMap.animateCamera(CameraUpdateFactory.zoomBy(amount, point), durationMillis, new GoogleMap.CancelableCallback() {

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public void zoomIn() {
        // Steps the zoom by exactly one level in, as zoomOut steps one level out.
        mMap.moveCamera(CameraUpdateFactory.zoomIn());
    }

    @Override
    public void zoomIn(int durationMillis, CancelableCallback callback) {
        mMap.animateCamera(CameraUpdateFactory.zoomIn(), durationMillis, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public void zoomOut() {
        mMap.moveCamera(CameraUpdateFactory.zoomOut());
    }

    @Override
    public void zoomOut(int durationMillis, CancelableCallback callback) {
        mMap.animateCamera(CameraUpdateFactory.zoomOut(), durationMillis, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public void zoomTo(float zoom) {
        // Sets an absolute level, unlike zoomBy: zoomTo(15) ends at 15 whether the camera started
        // at 12 or at 18.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    @Override
    public void zoomTo(float zoom, int durationMillis, CancelableCallback callback) {
        mMap.animateCamera(CameraUpdateFactory.zoomTo(zoom), durationMillis, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public void snapShot(final SnapShotReadyCallback callback) {
        // The Google map delivers the bitmap asynchronously; nothing is reported when callback is
        // null, otherwise the bitmap is passed on together with the flag computed below.
        mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {
                if (null != callback) {
                    //检查右侧边缘区域的像素是否都相同：不同则回调 1，否则回调 0
                    if (null != bitmap) {
                        // The scanned band is checkCount columns wide and inset step pixels from
                        // the right, top and bottom edges; for a 1080x1920 bitmap it reads columns
                        // 1071 down to 1022 and rows 8 to 1911, at most 95,200 pixels.
                        int step = 8;
                        int checkCount = 50;
                        // A bitmap 16 pixels tall or less makes this count zero or negative, so no
                        // pixel is compared and the result stays 0.
                        int checkHeightCount = bitmap.getHeight() - 2 * step;

                        // Every pixel in the band is compared with this one at the band's
                        // top-right corner, so a single differing pixel is enough to report 1.
                        int firstColor = bitmap.getPixel(bitmap.getWidth() - 1 - step, step);
                        boolean complete = true;
                        // The labelled break leaves both loops at the first mismatch, and complete
                        // becomes false there, so the callback fires only once, with 1, and the 0
                        // branch below is skipped.
                        outer:
                        for (int i = 0; i < checkCount; i++) {
                            for (int j = 0; j < checkHeightCount; j++) {
                                int otherColor = bitmap.getPixel(bitmap.getWidth() - 1 - i - step, step + j);
                                if (firstColor != otherColor) {
                                    complete = false;
                                    if (null != callback) {
                                        callback.onSnapshotReady(bitmap, 1);
                                    }
                                    break outer;
                                }
                            }
                        }

                        // Reached only when every compared pixel matched the reference color.
                        if (complete) {
                            if (null != callback) {
                                callback.onSnapshotReady(bitmap, 0);
                            }
                        }
                    } else {
                        if (null != callback) {
                            // A null bitmap is still reported, as 0, so a supplied callback gets
                            // one call per snapshot.
                            callback.onSnapshotReady(null, 0);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs snapShot again after 300 milliseconds on the thread mHandler is bound to; the callback
     * is held in a final local so the anonymous Runnable can capture it.
     */
    private void delaySnapshot(SnapShotReadyCallback callback) {
        final SnapShotReadyCallback readyCallback = callback;
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                snapShot(readyCallback);
            }
        }, 300);
    }

    @Override
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        // Registration happens only when a map is present; a null listener still installs a Google
        // callback that does nothing.
        if (mMap != null) {
            mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    if (listener != null) {
                        listener.onMapLoaded();
                    }
                }
            });
        }
    }

    @Override
    public void setOnCameraChangeListener(final OnCameraChangeListener listener) {
        if (listener != null) {
            // Camera changes are reported through the idle event, so the listener fires once after
            // a drag or animation settles, not on every frame, and receives the position read at
            // that moment.
            mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    if (listener != null) {
                        listener.onCameraChange(GConverter.fromCameraPosition(mMap.getCameraPosition()));
                    }
                }
            });
        } else {
            // Passing null removes the idle listener from the Google map.
            mMap.setOnCameraIdleListener(null);
        }
    }

    @Override
    public void setOnMapClickListener(final OnMapClickListener listener) {
        if (listener != null) {
            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
                    // The Google LatLng is converted to the library LatLng before the listener
                    // sees it.
                    listener.onMapClick(GConverter.fromLatLng(latLng));
                }
            });
        } else {
            mMap.setOnMapClickListener(null);
        }
    }

    @Override
    public void setOnMapLongClickListener(final OnMapLongClickListener listener) {
        if (listener != null) {
            mMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(com.google.android.gms.maps.model.LatLng latLng) {
                    listener.onMapLongClick(GConverter.fromLatLng(latLng));
                }
            });
        } else {
            mMap.setOnMapLongClickListener(null);
        }
    }

    @Override
    public void setOnMarkerClickListener(final OnMarkerClickListener listener) {
        if (listener != null) {
            mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // The listener's result goes back to the Google map unchanged; returning true
                    // marks the click handled and suppresses the default centering and info
                    // window.
                    return listener.onMarkerClick(new GMarker(marker));
                }
            });
        } else {
            mMap.setOnMarkerClickListener(null);
        }
    }

    @Override
    public void setOnMarkerDragListener(final OnMarkerDragListener listener) {
        if (listener != null) {
            // Each drag stage wraps the Marker in a new GMarker, so compare markers across stages
            // with equals, not ==.
            mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDragStart(Marker marker) {
                    listener.onMarkerDragStart(new GMarker(marker));
                }

                @Override
                public void onMarkerDrag(Marker marker) {
                    listener.onMarkerDrag(new GMarker(marker));
                }

                @Override
                public void onMarkerDragEnd(Marker marker) {
                    listener.onMarkerDragEnd(new GMarker(marker));
                }
            });
        } else {
            mMap.setOnMarkerDragListener(null);
        }
    }
}
