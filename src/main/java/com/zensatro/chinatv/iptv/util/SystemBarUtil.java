/*
 * Lays content under the status and navigation bars and draws app-owned views in their place. The
 * two translucent methods each add a plain View with a fixed id at the top or bottom of the
 * DecorView. They hide the system bar backgrounds by scaling them to zero width and clear inset
 * margin and padding from the DecorView's first child after each layout. The color setters find
 * those views by id, so they do nothing until the matching translucent method has run. Navigation
 * bar height passes through a MutableLiveData tagged on the DecorView.
 */
package com.zensatro.chinatv.iptv.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.mob.app.streamflixtv.brave.retreat.R;

public class SystemBarUtil {
    /**
     * 设置导航栏颜色
     * @param activity Activity
     * @param color 导航栏颜色值
     */
    public static void setNavigationBarColor(Activity activity, int color) {
        // Null until translucentNavigationBar has added the view; then the call does nothing.
        View navigationBarView = activity.getWindow().getDecorView().findViewById(R.id.navigation_bar_view);
        if (navigationBarView != null) {
            // Color.TRANSPARENT is 0, so only exactly 0 takes this branch on API 23 and below,
            // painting 0x7F000000 instead. Any other color, even another fully transparent one, is
            // used as given.
            if (color == Color.TRANSPARENT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                // 半透明黑色背景
                navigationBarView.setBackgroundColor(0x7F000000);
            } else {
                navigationBarView.setBackgroundColor(color);
            }
        }
    }

    /**
     * 设置状态栏颜色
     * @param activity Activity
     * @param color 状态栏颜色值
     */
    public static void setStatusBarViewColor(Activity activity, int color) {
        // Same lookup and transparent substitution as setNavigationBarColor, for the view that
        // translucentStatusBar adds.
        View statusBarView = activity.getWindow().getDecorView().findViewById(R.id.status_bar_view);
        if (statusBarView != null) {
            if (color == Color.TRANSPARENT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                // 半透明黑色背景
                statusBarView.setBackgroundColor(0x7F000000);
            } else {
                statusBarView.setBackgroundColor(color);
            }
        }
    }

    /**
     * 设置状态栏颜色
     * @param activity Activity
     * @param color 状态栏颜色值
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        // Colors the system's own status bar background, not the app's view. The system draws it
        // only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and FLAG_TRANSLUCENT_STATUS is not.
        activity.getWindow().setStatusBarColor(color);
    }

    public static void hideStatusBar(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The attributes are edited in place and must be written back with setAttributes before
        // the window applies them.
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        activity.getWindow().setAttributes(lp);
    }

    public static void showStatusBar(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clears only the fullscreen bit and leaves every other flag as it was.
        lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(lp);
    }

    @SuppressLint("InternalInsetResource")
    public static int getStatusBarHeight(Activity activity) {
        if (activity != null) {
            // Reads the framework's status_bar_height dimension by name; a zero id or a null
            // activity gives 0, while 24 dp at density 3 gives 72.
            int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightId > 0) {
                return activity.getResources().getDimensionPixelSize(statusBarHeightId);
            }
        }
        return 0;
    }

    public static void fitContentToStatusBar(Activity activity, boolean fit) {
        if (activity != null) {
            ViewGroup contentVG = activity.findViewById(android.R.id.content);
            // Left and right padding become 0 either way and bottom padding is kept; true adds the
            // status bar height on top, false removes it.
            if (fit) {
                contentVG.setPadding(0,
                        getStatusBarHeight(activity),
                        0,
                        contentVG.getPaddingBottom());
            } else {
                contentVG.setPadding(0,
                        0,
                        0,
                        contentVG.getPaddingBottom());
            }
        }
    }

    public static void translucentStatusBar(Activity activity) {
        if (activity != null) {
            // 设置全面屏幕.请保证你的Activity里面的一级子View，是DecorView的直接子View，即第一揽子（单一揽子)
            Window window = activity.getWindow();
            final View decorView = window.getDecorView();
            if (decorView instanceof ViewGroup) {
                final ViewGroup decorViewGroup = (ViewGroup) decorView;
                // A child must already exist, or this is null and the next line throws
                // NullPointerException; the listener keeps clearing this child's margin and
                // padding.
                final View view = decorViewGroup.getChildAt(0);
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // 移除单一揽子中FrameLayout带过来的topMargin
                        ViewGroup.LayoutParams vglpAchoch = view.getLayoutParams();
                        // 有时切换帧布局
                        if (vglpAchoch instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams flpAchoch = (FrameLayout.LayoutParams) vglpAchoch;
                            // Rewrites only a positive margin, so the layout that setLayoutParams
                            // triggers finds 0 and stops instead of looping.
                            if (flpAchoch.topMargin > 0) {
                                flpAchoch.topMargin = 0;
                                v.setLayoutParams(flpAchoch);
                            }
                        }

                        // 设置了FitsSystemWindows的Acochor，将被填充paddingTop，让应用的布局内容不至于被状态栏覆盖,所以我们需要把这部分paddingTop去掉
                        // 设置了FitsSystemWindows属性的布局如果内部Size超过Acochor的，就只会填充部分
                        if (view.getPaddingTop() > 0) {
                            view.setPadding(0,
                                    0,
                                    0,
                                    view.getPaddingBottom());
                            ViewGroup contentVG = activity.findViewById(android.R.id.content);
                            contentVG.requestLayout();
                        }
                    }
                });
                ViewGroup contentVG = activity.findViewById(android.R.id.content);
                // Clears any top padding already on the content frame, such as what
                // fitContentToStatusBar with true adds.
                contentVG.setPadding(0,
                        0,
                        0,
                        contentVG.getPaddingBottom());

                View fakeStatusBarView = decorViewGroup.findViewById(R.id.status_bar_view);
                // Reuses the view from an earlier call, so repeated calls keep one fake bar;
                // otherwise a new plain View is made.
                if (fakeStatusBarView == null) {
                    fakeStatusBarView = new View(window.getContext());
                }
                // setStatusBarViewColor and later calls find the view by this id.
                fakeStatusBarView.setId(R.id.status_bar_view);
                // Height is fixed to the status bar height read now, and the view is pinned to the
                // top of the DecorView.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(activity));
                params.gravity = Gravity.TOP;
                fakeStatusBarView.setLayoutParams(params);
                // addView throws IllegalStateException for a view that already has a parent, so the
                // fake bar is only added while it is not attached yet.
                if (fakeStatusBarView.getParent() == null) {
                    decorViewGroup.addView(fakeStatusBarView);
                }

                // 设置消除影子
                decorViewGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        if (child != null) {
                            if (child.getId() == android.R.id.statusBarBackground) {
                                child.setScaleX(0f);// 将这里的影子宽度设置为0就ok了
                            }
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });

                // Starts transparent, which on API 23 and below means half-opaque black.
                setStatusBarViewColor(activity, Color.TRANSPARENT);
            }
        }
    }

    public static void translucentNavigationBar(Activity activity) {
        if (activity != null) {
            // 设置全面屏幕.请保证你的Activity里面的一级子View，是DecorView的直接子View，即第一揽子（单一揽子)
            Window window = activity.getWindow();
            final View decorView = window.getDecorView();
            if (decorView instanceof ViewGroup) {
                final ViewGroup decorViewGroup = (ViewGroup) decorView;
                // Same first-child precondition and positive-only guard as translucentStatusBar,
                // applied to bottom padding instead.
                final View view = decorViewGroup.getChildAt(0);
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // 移除单一揽子中FrameLayout带过来的topMargin
                        ViewGroup.LayoutParams vglpAchoch = view.getLayoutParams();
                        // 有时切换帧布局
                        if (vglpAchoch instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams flpAchoch = (FrameLayout.LayoutParams) vglpAchoch;
                            if (flpAchoch.topMargin > 0) {
                                flpAchoch.topMargin = 0;
                                v.setLayoutParams(flpAchoch);
                            }
                        }

                        // 去掉系统为导航栏填充的paddingBottom
                        if (view.getPaddingBottom() > 0) {
                            // Top padding is left as it is; only the bottom inset and the sides
                            // are cleared.
                            view.setPadding(0,
                                    view.getPaddingTop(),
                                    0,
                                    0);
                            ViewGroup contentVG = activity.findViewById(android.R.id.content);
                            contentVG.requestLayout();
                        }
                    }
                });
                ViewGroup contentVG = activity.findViewById(android.R.id.content);
                // Clears the content frame's bottom padding and sides, keeping its top.
                contentVG.setPadding(0,
                        contentVG.getPaddingTop(),
                        0,
                        0);

                // Starts at 0; each call makes a new LiveData and overwrites the tag, which then
                // refers to the newest one.
                MutableLiveData<Integer> heightLiveData = new MutableLiveData<>();
                heightLiveData.setValue(0);
                decorViewGroup.setTag(R.id.navigation_height_live_data, heightLiveData);

                View fakeStatusBarView = decorViewGroup.findViewById(R.id.navigation_bar_view);
                if (fakeStatusBarView == null) {
                    fakeStatusBarView = new View(window.getContext());
                }
                fakeStatusBarView.setId(R.id.navigation_bar_view);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        heightLiveData.getValue() == null ? 0 : heightLiveData.getValue());
                params.gravity = Gravity.BOTTOM;
                fakeStatusBarView.setLayoutParams(params);
                if (fakeStatusBarView.getParent() == null) {
                    decorViewGroup.addView(fakeStatusBarView);
                }

                final View finalNavigationBarView = fakeStatusBarView;
                // Only a FragmentActivity gets an observer, so in any other Activity the fake bar
                // keeps height 0; LiveData delivers changes only while the activity is at least
                // started.
                if (activity instanceof FragmentActivity) {
                    heightLiveData.observe((LifecycleOwner) activity, new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer integer) {
                            // Reuses the params object made above and applies it again, so the new
                            // height triggers a layout.
                            params.height = heightLiveData.getValue() == null ? 0 : heightLiveData.getValue();
                            finalNavigationBarView.setLayoutParams(params);
                        }
                    });
                }

                // 设置消除影子
                decorViewGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        if (child != null) {
                            // The system navigation background is hidden and the fake bar is
                            // raised above its siblings. Each layout of that background copies its
                            // height into the LiveData: top 2280 and bottom 2400 make the fake bar
                            // 120 px tall.
                            if (child.getId() == android.R.id.navigationBarBackground) {
                                child.setScaleX(0f);// 将这里的影子宽度设置为0就ok了
                                finalNavigationBarView.bringToFront();
                                child.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        heightLiveData.setValue(bottom - top);
                                    }
                                });
                            } else if (child.getId() == android.R.id.statusBarBackground) {
                                child.setScaleX(0f);// 将这里的影子宽度设置为0就ok了
                            }
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });

                setNavigationBarColor(activity, Color.TRANSPARENT);
            }
        }
    }

    /**
     * 设置亮色状态栏，适用于白色状态栏
     */
    public static void setLightStatusBar(Activity activity, boolean isLightingColor) {
        if (activity != null) {
            Window window = activity.getWindow();
            // setSystemUiVisibility replaces the whole flag set, so any system UI flags set
            // earlier are cleared. Below API 23, where the light flag does not exist, nothing
            // changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (isLightingColor) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        }
    }

    /**
     * 设置全透的Window
     * @param activity Activity
     */
    public static void setTranslucentWindow(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists from API 21; the two translucent flags
                // are added on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 由Window绘制系统栏背景
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                }
                // 透明状态栏
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // 透明导航栏
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
    }
}
