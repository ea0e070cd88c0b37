/*
 * Feeds the home screen RecyclerView with a fixed header view at position 0, followed by the items
 * in array. Each item is shown by a card holder chosen from its runtime class or, for
 * LoanInfoList, from its business type. The constructor builds a SparseArray that both
 * getItemViewType and onCreateViewHolder read. The view type is the index of the matching value,
 * and onCreateViewHolder turns it back into that value with get. The constructor also resolves one
 * HomeCardCompatInfoModel of pixel sizes for the current screen, from a bundled JSON asset or from
 * dimension resources, and hands it to every card holder.
 */
package com.lorrinex.staging.ui.home.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.net.GsonHelper;
import com.lorrinex.staging.ui.home.home.adapter.holder.JDHCreditCalculatingNoCDViewHolder;
import com.lorrinex.staging.ui.home.home.adapter.holder.JDHCreditCalculatingViewHolder;
import com.lorrinex.staging.ui.home.home.adapter.holder.JDHCreditUnderArtificialViewHolder;
import com.lorrinex.staging.ui.home.home.adapter.holder.LearnLoanHolder;
import com.lorrinex.staging.ui.home.home.adapter.holder.LearnLoanOrderHolder;
import com.lorrinex.staging.ui.home.home.adapter.holder.PersonaLoanOrderHolder;
import com.lorrinex.staging.ui.home.home.adapter.holder.PersonalLoanCreditHolder;
import com.lorrinex.staging.ui.home.home.adapter.holder.PersonalLoanWithoutCreditHolder;
import com.lorrinex.staging.ui.home.home.model.HomeCardCompatInfoModel;
import com.lorrinex.staging.ui.home.home.model.HomeCreditUnderArtificialViewModel;
import com.lorrinex.staging.ui.home.home.model.HomeJDHCreditCalculatingViewModel;
import com.lorrinex.staging.ui.home.home.model.PersonalLoanCreditLineModel;
import com.lorrinex.staging.util.FileIoUtils;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.widget.recycleview.ViewHolder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public class HomeFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Card items in display order; index i appears at adapter position i + 1 because position 0 is
     * the header.
     */
    protected final ArrayList<Object> array = new ArrayList<>();
    private Context mContext;
    private final int itemHeight;
    private View mHeader;

    /**
     * View-type table. Keys 0 to 8 are appended in order, so each key equals its index. That lets
     * getItemViewType return indexOfValue and onCreateViewHolder read get(viewType) with the same
     * number. A new card type needs the next key and a matching branch in onCreateViewHolder.
     */
    private SparseArray<Object> sparseArray = new SparseArray<>();
    // 适配信息
    private HomeCardCompatInfoModel model;

    /**
     * 占位头部的ViewType
     */
    public static final int HEADER_VIEW_TYPE = 5;

    /**
     * @param context    上下文
     * @param header     列表头部Header对象，占位用
     * @param itemHeight item 高度
     */
    public HomeFragmentAdapter(Context context, View header, int itemHeight) {
        // These two entries are enum constants rather than classes; they stand for LoanInfoList
        // items, which are told apart by business type instead of by class.
        sparseArray.append(0, IOrderBiz.BusinessType.JieDianHuan);
        sparseArray.append(1, IOrderBiz.BusinessType.XueDaiJiuYe);
        sparseArray.append(2, LearnLoanType.class);
        sparseArray.append(3, PersonalLoanCreditLineModel.class);
        sparseArray.append(4, PersonalLoanType.class);
        // Key 5 must stay equal to HEADER_VIEW_TYPE; the string is never turned into a holder
        // because onCreateViewHolder checks the header type first, but it keeps the later keys
        // equal to their indices.
        sparseArray.append(5, "header");
        sparseArray.append(6, HomeJDHCreditCalculatingViewModel.class);
        sparseArray.append(7, CreditCalculatingNoCDType.class);
        sparseArray.append(8, HomeCreditUnderArtificialViewModel.class);

        this.mContext = context;
        this.itemHeight = itemHeight;
        this.mHeader = header;
        // dp -> px
        generateCompatInfo();
    }

    /**
     * Fills model with card sizes for this screen. The first asset entry whose width and height
     * each lie within 5 dp of the display is copied with its lengths converted from dp to px,
     * while text sizes are copied unchanged. Example: a 1080 x 1920 px screen at density 3 is 360
     * x 640 dp, so an entry of 362 x 640 matches since (int)(362 - 360) = 2. With a null parse
     * result or no match, sizes come from dimension resources and fixed numbers.
     */
    @SuppressWarnings("unchecked")
    private void generateCompatInfo() {
        float fHeight = AppBootstrap.appContext.getResources().getDisplayMetrics().heightPixels / AppBootstrap.appContext.getResources().getDisplayMetrics().density;
        float fWidth = AppBootstrap.appContext.getResources().getDisplayMetrics().widthPixels / AppBootstrap.appContext.getResources().getDisplayMetrics().density;
        String readAssetFile = FileIoUtils.readAssetFile(AppBootstrap.appContext, "home_card_compat_info.josn", "utf-8");
        Type type = new TypeToken<ArrayList<HomeCardCompatInfoModel>>() {
        }.getType();
        // A null result skips matching and falls through to the resource branch below.
        ArrayList<HomeCardCompatInfoModel> compatInfo = (ArrayList<HomeCardCompatInfoModel>) GsonHelper.getInstance().fromJson(readAssetFile, type);

        // 匹配相应的尺寸，dp 误差不超过 5
        if (compatInfo != null) {
            for (int i = 0; i < compatInfo.size(); i++) {
                // The difference is cast to int before abs, so fractions are dropped toward zero:
                // a gap of 5.9 dp becomes 5 and still matches, while 6.0 does not.
                if (Math.abs((int) (compatInfo.get(i).getWdip() - fWidth)) <= 5 && Math.abs((int) (compatInfo.get(i).getHdip() - fHeight)) <= 5) {
                    model = compatInfo.get(i);
                    // 转成 px
                    int vp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.getVp(), AppBootstrap.appContext.getResources().getDisplayMetrics());
                    int h1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.getH1(), AppBootstrap.appContext.getResources().getDisplayMetrics());
                    int h2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.getH2(), AppBootstrap.appContext.getResources().getDisplayMetrics());
                    int h3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.getH3(), AppBootstrap.appContext.getResources().getDisplayMetrics());
                    int h4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.getH4(), AppBootstrap.appContext.getResources().getDisplayMetrics());
                    int largeTextSize = model.getLargeTextSize();
                    int states = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.getJdhStateP(), AppBootstrap.appContext.getResources().getDisplayMetrics());
                    int ts1 = model.getTs1();
                    int ts2 = model.getTs2();
                    int ts3 = model.getTs3();
                    int ts4 = model.getTs4();
                    int smallIconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.getSmallIconSize(), AppBootstrap.appContext.getResources().getDisplayMetrics());
                    int buttonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.getBtnW(), AppBootstrap.appContext.getResources().getDisplayMetrics());
                    int buttonPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.getBtnP(), AppBootstrap.appContext.getResources().getDisplayMetrics());
                    int btnTs = model.getBtnTs();

                    // The matched entry is replaced by a model holding pixel values but its
                    // original dp width and height, which the log line below prints; break keeps
                    // the first match when several entries fit.
                    model = new HomeCardCompatInfoModel(model.getWdip(), model.getHdip(), vp, h1, h2, h3, h4, largeTextSize, ts1, ts2, ts3, ts4, smallIconSize, buttonWidth, buttonPadding, btnTs, states);
                    break;
                }
            }
        }

        // Dimension resources already come back in px, so only the dp numbers below need
        // applyDimension.
        if (model == null) {
            LogUtil2.log("find compact info failed");
            int vp = AppBootstrap.appContext.getResources().getDimensionPixelSize(R.dimen.home_card_vertical_padding);
            int h1 = AppBootstrap.appContext.getResources().getDimensionPixelSize(R.dimen.home_card_vertical_p1);
            int h2 = AppBootstrap.appContext.getResources().getDimensionPixelSize(R.dimen.home_card_vertical_p2);
            int h3 = AppBootstrap.appContext.getResources().getDimensionPixelSize(R.dimen.home_card_vertical_p3);
            int h4 = AppBootstrap.appContext.getResources().getDimensionPixelSize(R.dimen.home_card_vertical_p4);
            int largeTextSize = 44;
            int states = AppBootstrap.appContext.getResources().getDimensionPixelSize(R.dimen.jdh_state_p);
            int ts1 = 15;
            int ts2 = 14;
            int ts3 = 12;
            int ts4 = 14;
            int smallIconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, AppBootstrap.appContext.getResources().getDisplayMetrics());
            int buttonWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, AppBootstrap.appContext.getResources().getDisplayMetrics());
            int buttonPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, AppBootstrap.appContext.getResources().getDisplayMetrics());
            int actionBarSize = 18;
            // Width and height are 0 because this model is not taken from any asset entry.
            model = new HomeCardCompatInfoModel(0, 0, vp, h1, h2, h3, h4, largeTextSize, ts1, ts2, ts3, ts4, smallIconSize, buttonWidth, buttonPadding, actionBarSize, states);
        } else {
            LogUtil2.log("use compact Info :width = " + model.getWdip() + "，height = " + model.getHdip());
        }
    }

    /**
     * None of the add, addAll or clear methods notifies the RecyclerView, so callers send the
     * change notifications; the locations given here are list indices, one less than adapter
     * positions.
     */
    public void add(int location, Object object) {
        array.add(location, object);
    }

    public void add(Object object) {
        array.add(object);
    }

    public void addAll(int location, Collection<?> collection) {
        array.addAll(location, collection);
    }

    public void addAll(Collection<?> collection) {
        array.addAll(collection);
    }

    public void clear() {
        array.clear();
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return array.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_VIEW_TYPE;
        }

        // Loan orders share one class, so the business type picks the card: JieDianHuan maps to
        // index 0, and every other result, null included, is folded into XueDaiJiuYe at index 1.
        if (array.get(position - 1) instanceof LoanInfoList) {
            IOrderBiz.BusinessType businessType = IOrderBiz.BusinessType.valuesOf(((LoanInfoList) array.get(position - 1)).getBusinessType());
            if (businessType != IOrderBiz.BusinessType.JieDianHuan) {
                businessType = IOrderBiz.BusinessType.XueDaiJiuYe;
            }
            // SparseArray.indexOfValue compares by identity, which holds here because enum
            // constants and Class objects are unique.
            return sparseArray.indexOfValue(businessType);
        }

        // Matching is by exact runtime class, so a subclass of a registered class does not find
        // its parent's entry.
        return sparseArray.indexOfValue(array.get(position - 1).getClass());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder is a plain RecyclerView.ViewHolder subclass, so this test skips
        // position 0 and array is never read at index -1.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).update(array.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == HEADER_VIEW_TYPE) {
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            holder = new RecyclerView.ViewHolder(mHeader) {
            };
        } else {
            // Reverses getItemViewType; the == tests below rely on the same identity as
            // indexOfValue.
            Object type = sparseArray.get(viewType);
            if (type == LearnLoanType.class) {
                holder = new LearnLoanHolder(mContext, parent, itemHeight, model);
            } else if (type == PersonalLoanType.class) {
                holder = new PersonalLoanWithoutCreditHolder(mContext, parent, itemHeight, model);
            } else if (type == IOrderBiz.BusinessType.JieDianHuan) {
                holder = new PersonaLoanOrderHolder(mContext, parent, itemHeight, model);
            } else if (type == IOrderBiz.BusinessType.XueDaiJiuYe) {
                holder = new LearnLoanOrderHolder(mContext, parent, itemHeight, model);
            } else if (type == PersonalLoanCreditLineModel.class) {
                holder = new PersonalLoanCreditHolder(mContext, parent, itemHeight, model);
            } else if (type == HomeJDHCreditCalculatingViewModel.class) {
                holder = new JDHCreditCalculatingViewHolder(mContext, parent, model);
            } else if (type == CreditCalculatingNoCDType.class) {
                holder = new JDHCreditCalculatingNoCDViewHolder(mContext, parent, itemHeight, model);
            } else if (type == HomeCreditUnderArtificialViewModel.class) {
                holder = new JDHCreditUnderArtificialViewHolder(mContext, parent, itemHeight, model);
            }
        }

        return holder;
    }
}
