/*
 * Shows the saved QR history as a list, reading entries through QrHistoryUtils and binding each
 * one in an anonymous CommonAdapter. Each stored entry is one string of fields joined by "__":
 * type, content, then an optional foreground color, background color, width and height. The title
 * bar's delete action clears every entry, and each row's delete button removes one. Both of these,
 * and onResume, refill the adapter through the same setPageItems call, whose retry listener calls
 * onResume again. Tapping a row opens QrPreviewActivity with the parsed fields as extras.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.util.ClickUtils;
import cn.drabevex.easyandroid.util.image.GlideUtils;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.easyandroid.view.loadinglayout.LoadingLayout;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.CommonAdapter;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import cn.drabevex.easyandroid.view.swiperefreshlayout.RefreshLayout;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.qrcode.qrcreater.R;

import java.util.List;
import java.util.Locale;

public class QrHistoryFragment extends EasyFragment {

    protected LoadingLayout mLoadingLayout;
    protected RecyclerView mRecyclerView;
    protected RefreshLayout mRefreshLayout;
    protected CommonAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qr_history_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingLayout = ViewFindUtils.findView(view, cn.drabevex.android.R.id.loading_layout);
        mRefreshLayout = ViewFindUtils.findView(view, cn.drabevex.android.R.id.refresh_layout);
        mRecyclerView = ViewFindUtils.findView(view, cn.drabevex.android.R.id.swipe_target);

        TitleBar titleBar = ViewFindUtils.findView(view, R.id.titlebar);
        titleBar.setTitle(R.string.qr_home_history);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));
        // The right action clears the whole history. It returns early when ClickUtils reports a
        // fast click, so a quick double tap does not run the clear and reload twice.
        View rightAction = titleBar.setRightAction(new TitleBar.AbstractAction(R.drawable.ic_action_del2) {
            @Override
            public void performAction(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                QrHistoryUtils.clear(activity);
                // Refills from storage instead of emptying the adapter directly, so the list shows
                // whatever list() now returns. The retry listener reruns onResume.
                mAdapter.setPageItems(activity, mLoadingLayout, mRefreshLayout, mRecyclerView, 0, getString(R.string.empty), QrHistoryUtils.list(activity), 1, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onResume();
                    }
                });
            }
        });
        // 6 dp converted to pixels for the current density, e.g. 18 px at density 3, applied on
        // all four sides of the delete icon.
        int padding = DimenUtils.dp2px(activity, 6);
        rightAction.setPadding(padding, padding, padding, padding);

        mAdapter = new CommonAdapter<String>(activity, R.layout.qr_history_item) {
            @Override
            public void convert(ViewHolder holder, final String item, int position) {
                // For example, "qr_text__hello" splits into type "qr_text" and content "hello".
                // Fields after index 1 are read only by the row click handler below.
                final String[] items = item.split("__");
                final String type = items[0].toLowerCase(Locale.ROOT);
                final String content = items[1];
                // The icon and label are found by building the resource name "qrcode_type_" plus
                // the lower-cased type, e.g. qrcode_type_qr_wifi.
                GlideUtils.with(activity).load(ResourceUtils.getDrawableId(activity, "qrcode_type_" + type)).into((ImageView) holder.getView(R.id.qr_history_item_logo));
                // getStringId yields 0 when no string has that name, so an unknown type falls back
                // to the plain-text label.
                holder.setText(R.id.qr_history_item_type, ResourceUtils.getStringId(activity, "qrcode_type_" + type) == 0 ? R.string.qrcode_type_qr_text : ResourceUtils.getStringId(activity, "qrcode_type_" + type));
                if ("qr_text".equalsIgnoreCase(type)) {
                    holder.setText(R.id.qr_history_item_text, content);
                }
                if ("qr_url".equalsIgnoreCase(type)) {
                    holder.setText(R.id.qr_history_item_text, content);
                }
                if ("qr_wifi".equalsIgnoreCase(type)) {
                    // Turns a Wi-Fi payload into labeled lines. "WIFI:T:WPA;S:home;P:pw;H:false;;"
                    // becomes the security label with ":WPA", then lines for the ssid label with
                    // ":home", the password label with ":pw", and the hidden label with ":"
                    // followed by the not-hidden text. ";H" is replaced first, and "false;;" still
                    // matches afterwards because it follows the colon.
                    holder.setText(R.id.qr_history_item_text, content
                            .replace("WIFI:T", getString(R.string.qr_create_wifi_security))
                            .replace(";S", "\n" + getString(R.string.qr_create_wifi_ssid))
                            .replace(";P", "\n" + getString(R.string.qr_create_wifi_pwd))
                            .replace(";H", "\n" + getString(R.string.qr_create_wifi_hide))
                            .replace("false;;", getString(R.string.qr_create_wifi_hide_no))
                            .replace("true;;", getString(R.string.qr_create_wifi_hide_yes))
                    );
                }
                if ("qr_vcard".equalsIgnoreCase(type)) {
                    // "BEGIN:VCARD\n" must be removed first, or the later "N:" replacement would
                    // also hit the tail of "BEGIN:". Each remaining field prefix is swapped for
                    // its localized label, and the END line is dropped.
                    holder.setText(R.id.qr_history_item_text, content
                            .replace("BEGIN:VCARD\n", "")
                            .replace("N:", getString(R.string.qr_create_vcard_name) + ":")
                            .replace("TEL:", getString(R.string.qr_create_vcard_phone) + ":")
                            .replace("ORG:", getString(R.string.qr_create_vcard_company) + ":")
                            .replace("TITLE:", getString(R.string.qr_create_vcard_position) + ":")
                            .replace("EMAIL:", getString(R.string.qr_create_vcard_email) + ":")
                            .replace("ADR;WORK:", getString(R.string.qr_create_vcard_address) + ":")
                            .replace("\nEND:VCARD", "")
                    );
                }
                // Removal passes the whole entry string, the same value that add() stored, and
                // then the list is reloaded from storage.
                holder.setOnClickListener(R.id.qr_history_item_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QrHistoryUtils.remove(activity, item);
                        mAdapter.setPageItems(activity, mLoadingLayout, mRefreshLayout, mRecyclerView, 0, getString(R.string.empty), QrHistoryUtils.list(activity), 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onResume();
                            }
                        });
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fields 2 to 5 are optional. Missing ones default to a black foreground,
                        // a white background and 1080 by 1080, so a two-field entry opens at
                        // 1080x1080, black on white. Width and height travel as strings.
                        final String[] items = item.split("__");
                        final String itemtype = items[0];
                        final String itemcontent = items[1];
                        final String forColor = items.length > 2 ? items[2] : "#FF000000";
                        final String bgColor = items.length > 3 ? items[3] : "#FFFFFFFF";
                        final String width = items.length > 4 ? items[4] : "1080";
                        final String height = items.length > 5 ? items[5] : "1080";
                        startActivity(new Intent(activity, QrPreviewActivity.class).putExtra("type", itemtype).putExtra("content", itemcontent).putExtra("forColor", forColor).putExtra("bgColor", bgColor).putExtra("width", width).putExtra("height", height));
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Pull-to-refresh is off, so reloads come only from onResume and the two delete actions.
        mRefreshLayout.setRefreshEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hasInit is false.
        if (hasInit) {
            // Shows the refreshing state before the list is reloaded through setPageItems.
            mRefreshLayout.setRefreshing(true);

            List<String> list = QrHistoryUtils.list(activity);
            // The banner ad is requested only when there is at least one history entry. A null or
            // empty list skips the ad request.
            if (list != null && list.size() > 0) {
                new AdPlus().loadBannerAd(activity, ViewFindUtils.findView(view, R.id.qr_history_ad_layout), null);
            }
            mAdapter.setPageItems(activity, mLoadingLayout, mRefreshLayout, mRecyclerView, 0, getString(R.string.empty), list, 1, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onResume();
                }
            });
        }
    }
}
