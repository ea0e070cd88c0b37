/*
 * Binds one HomeOrderItemModel to an order list row. It covers icon, title, status message and
 * colour, order id, creation time, a loan or arrival time, several observable texts, three
 * visibility switches and a click on the bottom-right download text. Each source has its own bit
 * in dirtyFlags. Bits 0x1 to 0x400 are the observables in local slots 0 to 10, where slot 3 is the
 * model itself. Bits 0x800 to 0x8000 are five model property ids, and 0x10000 marks everything
 * invalid. setModel and the onChange methods only set bits. executeBindings clears them under the
 * lock, reads and re-registers only what the set bits need, and writes each view only when one of
 * its bits is set.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.home.order.viewModel.HomeOrderItemModel;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.DImageView;

public class HomeOrderItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two views that receive no model value are found by id. All other bound views sit in
     * slots 0 to 15 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView overdueRule;
    public final DImageView ivIcon;
    public final TextView tvCreateTime;
    public final TextView tvOrderId;
    public final ImageView ivRightArrow;
    public final TextView tvRetMsg;
    public final TextView tvTitle;
    /**
     * Model last given to setModel. When it is null, texts and icon get null, colours get 0 and
     * the three visibility switches resolve to GONE.
     */
    private HomeOrderItemModel model;
    /**
     * The bit meanings are set by the onChange methods, setModel and invalidateAll. The
     * constructor's invalidateAll replaces this -1 with 0x10000.
     */
    private long dirtyFlags = -1;
    private final LinearLayout llRoot;
    private final TextView tvContractM;
    public final LinearLayout operationLayout;
    private final ImageView ivBottomLeft;
    private final TextView tvBottomLeft;
    private final TextView tvBottomRightDownload;
    private final TextView tvBottomRight;
    private final TextView tvArrivalTime;
    private final TextView tvPlanName;
    private final TextView tvRevealY;
    private final TextView tvNper;
    /**
     * Created once in the constructor with source id 1. It is attached to the download text on a
     * full invalidation and forwards clicks to _internalCallbackOnClick.
     */
    private final View.OnClickListener clickListener;

    /**
     * 初始化
     */
    static {
        // Slots 16 and 17 are the only views listed here. ivRightArrow and overdueRule are not bound
        // to any model value.
        sViewsWithIds.put(R.id.right_arrow, 16);
        sViewsWithIds.put(R.id.doubt, 17);
    }

    /**
     * 构造方法
     *
     * @param bindingComponent 绑定组件
     * @param root 视图
     */
    public HomeOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven local field slots, one for each id 0 to 10 that onFieldChange dispatches and
        // updateRegistration uses.
        super(bindingComponent, root, 11);
        // Builds 18 slots: 0 is the root, 1 to 15 are the tagged views, and 16 and 17 are found by
        // id. The casts below depend on the layout declaring these exact view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.overdueRule = (ImageView) bindings[17];
        this.ivIcon = (DImageView) bindings[1];
        // Tags are cleared on every view this binding writes to. The arrow and the rule icon,
        // found by id, keep their tags.
        this.ivIcon.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvContractM = (TextView) bindings[10];
        this.tvContractM.setTag(null);
        this.operationLayout = (LinearLayout) bindings[11];
        this.operationLayout.setTag(null);
        this.ivBottomLeft = (ImageView) bindings[12];
        this.ivBottomLeft.setTag(null);
        this.tvBottomLeft = (TextView) bindings[13];
        this.tvBottomLeft.setTag(null);
        this.tvBottomRightDownload = (TextView) bindings[14];
        this.tvBottomRightDownload.setTag(null);
        this.tvBottomRight = (TextView) bindings[15];
        this.tvBottomRight.setTag(null);
        this.tvArrivalTime = (TextView) bindings[6];
        this.tvArrivalTime.setTag(null);
        this.tvPlanName = (TextView) bindings[7];
        this.tvPlanName.setTag(null);
        this.tvRevealY = (TextView) bindings[8];
        this.tvRevealY.setTag(null);
        this.tvNper = (TextView) bindings[9];
        this.tvNper.setTag(null);
        this.tvCreateTime = (TextView) bindings[5];
        this.tvCreateTime.setTag(null);
        this.tvOrderId = (TextView) bindings[4];
        this.tvOrderId.setTag(null);
        this.ivRightArrow = (ImageView) bindings[16];
        this.tvRetMsg = (TextView) bindings[3];
        this.tvRetMsg.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, which does not branch on
        // it.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets only 0x10000. Every mask in executeBindings includes that bit, so the first pass
        // computes and writes every view and attaches the click listener.
        invalidateAll();
    }

    /**
     * 获取视图
     *
     * @param view 视图
     * @param bindingComponent 绑定组件
     * @return 类
     */
    public static com.lorrinex.staging.databinding.HomeOrderItemBinding bind(final View view,
            final DataBindingComponent bindingComponent) {
        // A root without this exact layout tag, including one with a null tag, is rejected before
        // any view is cast.
        if (!"layout/home_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeOrderItemBinding(bindingComponent, view);
    }

    /**
     * 匹配任意字段改变
     *
     * @param localFieldId 字段Id
     * @param object 类
     * @param localFieldId2 字段Id2
     * @return Boolean
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int localFieldId2) {
        // localFieldId is the slot given to updateRegistration, and localFieldId2 is the property
        // id the source reports. Returning true makes the base class request a rebind, while false
        // ignores the change. Each cast matches the type registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeShowBottomLeftImage((ObservableBoolean) object, localFieldId2);
            case 1:
                return onChangePersonalNper((ObservableString) object, localFieldId2);
            case 2:
                return onChangeBottomRightDownload((ObservableString) object, localFieldId2);
            case 3:
                return onChangeModel((HomeOrderItemModel) object, localFieldId2);
            case 4:
                return onChangeShowRightText((ObservableBoolean) object, localFieldId2);
            case 5:
                return onChangeBottomRightText((ObservableString) object, localFieldId2);
            case 6:
                return onChangeShowBottomTab((ObservableBoolean) object, localFieldId2);
            case 7:
                return onChangeRevealYIr((ObservableString) object, localFieldId2);
            case 8:
                return onChangeContractMIr((ObservableString) object, localFieldId2);
            case 9:
                return onChangeBottomLeftText((ObservableString) object, localFieldId2);
            case 10:
                return onChangePlanName((ObservableString) object, localFieldId2);
            default:
                return false;
        }
    }

    /**
     * 底部图片是否显示
     *
     * @param summary 底部图片是否显示
     * @param fieldId 字段Id
     * @return Boolean
     */
    private boolean onChangeShowBottomLeftImage(final ObservableBoolean summary, final int fieldId) {
        // Observable fields report with id 0. That sets 0x1, which only the bottom-left image
        // visibility step tests (mask 0x10009).
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 底部左文字
     *
     * @param paramString 底部左文字
     * @param fieldId 字段Id
     * @return Boolean
     */
    private boolean onChangeBottomLeftText(final ObservableString paramString, final int fieldId) {
        // Bit 0x200 is tested only by the bottom-left text step (mask 0x10208).
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 底部右文字
     *
     * @param viewModel 底部右文字
     * @param fieldId 字段Id
     * @return Boolean
     */
    private boolean onChangeBottomRightText(final ObservableString viewModel, final int fieldId) {
        // Bit 0x20 reruns only the bottom-right text step (mask 0x10028). The colour and
        // visibility of that text are left alone.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * revealYIr 文字
     *
     * @param paramString revealYIr 文字
     * @param fieldId 字段Id
     * @return Boolean
     */
    private boolean onChangeRevealYIr(final ObservableString paramString, final int fieldId) {
        // Bit 0x80 reruns only the tvRevealY text step (mask 0x10088).
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * contractMIr 文字
     *
     * @param paramString contractMIr 文字
     * @param fieldId 字段Id
     * @return Boolean
     */
    private boolean onChangeContractMIr(final ObservableString paramString, final int fieldId) {
        // Bit 0x100 reruns only the tvContractM text step (mask 0x10108).
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 底部按钮是否显示
     *
     * @param showBottomTab 底部按钮是否显示
     * @param fieldId 字段Id
     * @return Boolean
     */
    private boolean onChangeShowBottomTab(final ObservableBoolean showBottomTab, final int fieldId) {
        // Bit 0x40 reruns only the operationLayout visibility step (mask 0x10048).
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 右边文字是否显示
     *
     * @param showRightText 右边文字是否显示
     * @param fieldId 字段Id
     * @return Boolean
     */
    private boolean onChangeShowRightText(final ObservableBoolean showRightText, final int fieldId) {
        // Bit 0x10 reruns only the tvBottomRight visibility step (mask 0x10018).
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 右下角下载文字
     *
     * @param viewModel 右下角下载文字
     * @param fieldId 字段Id
     * @return Boolean
     */
    private boolean onChangeBottomRightDownload(final ObservableString viewModel, final int fieldId) {
        // Bit 0x4 reruns only the download text step (mask 0x1000c). The click listener and text
        // colour are not touched.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 订单条目模型
     *
     * @param model 订单条目模型
     * @param fieldId 字段Id
     * @return Boolean
     */
    private boolean onChangeModel(final HomeOrderItemModel model, final int fieldId) {
        // Id 0 means the whole model changed and sets 0x8, which every step's mask contains. Each
        // other id sets one bit that a single step reads. Id 9 sets 0x8000 for the bottom-right
        // colour, 18 sets 0x4000 for time visibility, 45 sets 0x1000 for the status message, 51
        // sets 0x2000 for the status colour, and 54 sets 0x800 for the title. Any other id is
        // ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            case 9:
                synchronized (this) {
                    this.dirtyFlags |= 0x8000L;
                }
                return true;
            case 18:
                synchronized (this) {
                    this.dirtyFlags |= 0x4000L;
                }
                return true;
            case 45:
                synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
                }
                return true;
            case 51:
                synchronized (this) {
                    this.dirtyFlags |= 0x2000L;
                }
                return true;
            case 54:
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 套餐名称
     *
     * @param planName 套餐名称
     * @param fieldId 字段Id
     * @return Boolean
     */
    private boolean onChangePlanName(final ObservableString planName, final int fieldId) {
        // Bit 0x400 reruns only the tvPlanName text step (mask 0x10408).
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 期数
     *
     * @param personalNper 期数
     * @param fieldId 字段Id
     * @return Boolean
     */
    private boolean onChangePersonalNper(final ObservableString personalNper, final int fieldId) {
        // Bit 0x2 reruns only the tvNper text step (mask 0x1000a).
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 将模型数据绑定到视图
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so bits set by another thread
        // during this pass survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewModelShowBottomLeftImage = null;
        HomeOrderItemModel viewModel = this.model;
        ObservableString viewModelBottomRightText = null;
        boolean viewModelLoanOrArrival = false;
        ObservableString viewModelRevealYIr = null;
        ObservableString viewModelContractMIr = null;
        int tvArrivalTimeVisibility = 0;
        ObservableString viewModelBottomLeftText = null;
        String orderIdText = null;
        String viewModelIcon = null;
        ObservableString viewModelPlanName = null;
        int llBottomTabVisibility;
        ObservableString viewModelBottomRightDownload;
        ObservableString viewModelPersonalNper;
        int bottomRightTextColor;
        int tvBottomRightVisibility;
        String viewModelRetMsg;
        int statusColor;
        int ivBottomLeftVisibility;
        String viewModelTitle;
        String createTimeText;

        // Mask 0x1ffff covers all seventeen source bits. If none is set, the else branch keeps the
        // defaults, and every write below is skipped because its mask tests only source bits.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // For example, a change of the bottom-left image observable alone gives flags 0x1. 0x1
            // & 0x10009 is non-zero, so this step runs, while 0x1 & 0x10008 is zero, so the order
            // id step is skipped.
            if ((dirtyFlags & 0x10009L) != 0) {
                if (viewModel != null) {
                    viewModelShowBottomLeftImage = viewModel.showBottomLeftImage;
                }
                // Re-registering on every pass keeps slot 0 listening to the observable the
                // current model holds. With null, the slot stops listening.
                updateRegistration(0, viewModelShowBottomLeftImage);
                boolean showBottomLeftImage;
                if (viewModelShowBottomLeftImage != null) {
                    showBottomLeftImage = viewModelShowBottomLeftImage.get();
                } else {
                    showBottomLeftImage = false;
                }
                if ((dirtyFlags & 0x10009L) != 0) {
                    if (showBottomLeftImage) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // A missing model or observable counts as false, so the image becomes GONE and
                // takes no layout space.
                ivBottomLeftVisibility = showBottomLeftImage ? View.VISIBLE : View.GONE;
            } else {
                ivBottomLeftVisibility = 0;
            }
            if ((dirtyFlags & 0x10008L) != 0) {
                String viewModelOrderId;
                String viewModelOrderCreateTime;
                if (viewModel != null) {
                    viewModelOrderId = viewModel.getOrderId();
                    // The loan-or-arrival flag is read only on whole-model change or full
                    // invalidation, so the choice of time text below follows only those events.
                    viewModelLoanOrArrival = viewModel.isLoanOrArrival();
                    viewModelIcon = viewModel.getIcon();
                    viewModelOrderCreateTime = viewModel.getOrderCreateTime();
                } else {
                    viewModelOrderCreateTime = null;
                    viewModelOrderId = null;
                }
                if ((dirtyFlags & 0x10008L) != 0) {
                    // The choice sets a local bit only. 0x40000 selects the arrival time text and
                    // 0x20000 selects the loan time text, and both bits are tested after this
                    // block.
                    if (viewModelLoanOrArrival) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // With a null model, the order id and creation time are passed to the format
                // strings as null arguments.
                orderIdText = tvOrderId.getResources().getString(R.string.format_home_order_item_order_id, viewModelOrderId);
                createTimeText = tvCreateTime.getResources().getString(R.string.format_home_order_item_create_time, viewModelOrderCreateTime);
            } else {
                createTimeText = null;
            }
            // Only whole-model changes, full invalidation or property id 45 (bit 0x1000) refresh
            // the status message.
            if ((dirtyFlags & 0x11008L) != 0 && viewModel != null) {
                viewModelRetMsg = viewModel.getRetMsg();
            } else {
                viewModelRetMsg = null;
            }
            // Time line visibility follows isDisplayOrderTime. Property id 18 (bit 0x4000)
            // refreshes it without rereading the time text.
            if ((dirtyFlags & 0x14008L) != 0) {
                boolean viewModelDisplayOrderTime;
                if (viewModel != null) {
                    viewModelDisplayOrderTime = viewModel.isDisplayOrderTime();
                } else {
                    viewModelDisplayOrderTime = false;
                }
                if ((dirtyFlags & 0x14008L) != 0) {
                    if (viewModelDisplayOrderTime) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                tvArrivalTimeVisibility = viewModelDisplayOrderTime ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1000aL) != 0) {
                if (viewModel != null) {
                    viewModelPersonalNper = viewModel.personalNper;
                } else {
                    viewModelPersonalNper = null;
                }
                // Slot 1 follows the model's current period observable. Re-registering unhooks the
                // observable of a replaced model.
                updateRegistration(1, viewModelPersonalNper);
            } else {
                viewModelPersonalNper = null;
            }
            // The title is read only on whole-model change, full invalidation or property id 54
            // (bit 0x800).
            if ((dirtyFlags & 0x10808L) != 0 && viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x1000cL) != 0) {
                if (viewModel != null) {
                    viewModelBottomRightDownload = viewModel.bottom_right_download;
                } else {
                    viewModelBottomRightDownload = null;
                }
                updateRegistration(2, viewModelBottomRightDownload);
            } else {
                viewModelBottomRightDownload = null;
            }
            // Runs on full invalidation, a model change or the showRightText observable. A null
            // model or null observable hides tvBottomRight.
            if ((dirtyFlags & 0x10018L) != 0) {
                ObservableBoolean viewModelShowRightText;
                if (viewModel != null) {
                    viewModelShowRightText = viewModel.showRightText;
                } else {
                    viewModelShowRightText = null;
                }
                updateRegistration(4, viewModelShowRightText);
                boolean showRightText;
                if (viewModelShowRightText != null) {
                    showRightText = viewModelShowRightText.get();
                } else {
                    showRightText = false;
                }
                if ((dirtyFlags & 0x10018L) != 0) {
                    if (showRightText) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                tvBottomRightVisibility = showRightText ? View.VISIBLE : View.GONE;
            } else {
                tvBottomRightVisibility = 0;
            }
            if ((dirtyFlags & 0x10028L) != 0) {
                if (viewModel != null) {
                    viewModelBottomRightText = viewModel.bottom_right_text;
                } else {
                    viewModelBottomRightText = null;
                }
                updateRegistration(5, viewModelBottomRightText);
            }
            // With a null model the status colour is 0, and setTextColor(0) makes the status text
            // fully transparent.
            if ((dirtyFlags & 0x12008L) != 0 && viewModel != null) {
                statusColor = viewModel.getStatusColor();
            } else {
                statusColor = 0;
            }
            // Same pattern as the other switches: a missing observable means false, so
            // operationLayout becomes GONE.
            if ((dirtyFlags & 0x10048L) != 0) {
                ObservableBoolean viewModelShowBottomTab;
                if (viewModel != null) {
                    viewModelShowBottomTab = viewModel.showBottomTab;
                } else {
                    viewModelShowBottomTab = null;
                }
                updateRegistration(6, viewModelShowBottomTab);
                boolean showBottomTab;
                if (viewModelShowBottomTab != null) {
                    showBottomTab = viewModelShowBottomTab.get();
                } else {
                    showBottomTab = false;
                }
                if ((dirtyFlags & 0x10048L) != 0) {
                    if (showBottomTab) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                llBottomTabVisibility = showBottomTab ? View.VISIBLE : View.GONE;
            } else {
                llBottomTabVisibility = 0;
            }
            if ((dirtyFlags & 0x10088L) != 0) {
                if (viewModel != null) {
                    viewModelRevealYIr = viewModel.revealYIr;
                } else {
                    viewModelRevealYIr = null;
                }
                updateRegistration(7, viewModelRevealYIr);
            }
            if ((dirtyFlags & 0x10108L) != 0) {
                if (viewModel != null) {
                    viewModelContractMIr = viewModel.contractMIr;
                } else {
                    viewModelContractMIr = null;
                }
                updateRegistration(8, viewModelContractMIr);
            }
            // One colour is used for both bottom-right texts. Property id 9 (bit 0x8000) refreshes
            // it without touching their text.
            if ((dirtyFlags & 0x18008L) != 0 && viewModel != null) {
                bottomRightTextColor = viewModel.getBottomRightTextColor();
            } else {
                bottomRightTextColor = 0;
            }
            if ((dirtyFlags & 0x10208L) != 0) {
                if (viewModel != null) {
                    viewModelBottomLeftText = viewModel.bottom_left_text;
                } else {
                    viewModelBottomLeftText = null;
                }
                updateRegistration(9, viewModelBottomLeftText);
            }
            if ((dirtyFlags & 0x10408L) != 0) {
                if (viewModel != null) {
                    viewModelPlanName = viewModel.planName;
                } else {
                    viewModelPlanName = null;
                }
                updateRegistration(10, viewModelPlanName);
            }
        } else {
            // Defaults for a pass with no source bit set. None of them reaches a view, because
            // every write below is guarded by a source bit that is clear here.
            orderIdText = null;
            llBottomTabVisibility = 0;
            viewModelTitle = null;
            viewModelLoanOrArrival = false;
            viewModelBottomRightText = null;
            viewModelRetMsg = null;
            tvArrivalTimeVisibility = 0;
            createTimeText = null;
            statusColor = 0;
            viewModelPersonalNper = null;
            tvBottomRightVisibility = 0;
            viewModelRevealYIr = null;
            bottomRightTextColor = 0;
            viewModelBottomRightDownload = null;
            viewModelIcon = null;
            ivBottomLeftVisibility = 0;
        }

        // 到账时间
        String arrivalTimeText;
        // Runs only if the loan-or-arrival flag was true in this pass. The arrival time is
        // formatted with tvArrivalTime's resources.
        if ((dirtyFlags & 0x40000L) != 0) {
            String viewModelArrivalTime = viewModel != null ? viewModel.getArrivalTime() : null;
            arrivalTimeText = tvArrivalTime.getResources().getString(R.string.format_home_order_item_money_arrival_time, viewModelArrivalTime);
        } else {
            arrivalTimeText = null;
        }
        // 放款时间
        String timeText;
        // The loan time text also goes to tvArrivalTime, so both time variants share one view.
        if ((dirtyFlags & 0x20000L) != 0) {
            String viewModelMoneyLoanTime = viewModel != null ? viewModel.getMoneyLoanTime() : null;
            timeText = tvArrivalTime.getResources().getString(R.string.format_home_order_item_money_to_account_time, viewModelMoneyLoanTime);
        } else {
            timeText = null;
        }
        // If the flag is true, 0x40000 is set, so arrivalTimeText is built and replaces a null
        // timeText here. If false, 0x20000 is set and timeText keeps the loan time. Without
        // 0x10008, both stay null and nothing is written.
        if ((dirtyFlags & 0x10008L) != 0) {
            if (viewModelLoanOrArrival) {
                timeText = arrivalTimeText;
            }
        } else {
            timeText = null;
        }

        if ((dirtyFlags & 0x10008L) != 0) {
            // Icon, time text, creation time and order id are written together, on whole-model
            // change or full invalidation.
            BindingAdapters.bindImage(this.ivIcon, viewModelIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArrivalTime, timeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, createTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, orderIdText);
        }
        if ((dirtyFlags & 0x10108L) != 0) {
            BindingAdapters.bindText(this.tvContractM, viewModelContractMIr);
        }
        if ((dirtyFlags & 0x10048L) != 0) {
            this.operationLayout.setVisibility(llBottomTabVisibility);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            this.ivBottomLeft.setVisibility(ivBottomLeftVisibility);
        }
        if ((dirtyFlags & 0x10208L) != 0) {
            BindingAdapters.bindText(this.tvBottomLeft, viewModelBottomLeftText);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Attached only on full invalidation, which the constructor triggers. It stays valid
            // across model changes because the model is read at click time.
            this.tvBottomRightDownload.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // Both bottom-right texts get the same colour, which is 0 (transparent) when the model
            // is null.
            this.tvBottomRightDownload.setTextColor(bottomRightTextColor);
            this.tvBottomRight.setTextColor(bottomRightTextColor);
        }
        if ((dirtyFlags & 0x1000cL) != 0) {
            BindingAdapters.bindText(this.tvBottomRightDownload, viewModelBottomRightDownload);
        }
        if ((dirtyFlags & 0x10018L) != 0) {
            this.tvBottomRight.setVisibility(tvBottomRightVisibility);
        }
        if ((dirtyFlags & 0x10028L) != 0) {
            BindingAdapters.bindText(this.tvBottomRight, viewModelBottomRightText);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            this.tvArrivalTime.setVisibility(tvArrivalTimeVisibility);
        }
        if ((dirtyFlags & 0x10408L) != 0) {
            BindingAdapters.bindText(this.tvPlanName, viewModelPlanName);
        }
        if ((dirtyFlags & 0x10088L) != 0) {
            BindingAdapters.bindText(this.tvRevealY, viewModelRevealYIr);
        }
        // Writes the tvNper text from the observable held by the current model, or null when there
        // is none.
        if ((dirtyFlags & 0x1000aL) != 0) {
            BindingAdapters.bindText(this.tvNper, viewModelPersonalNper);
        }
        if ((dirtyFlags & 0x11008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetMsg, viewModelRetMsg);
        }
        if ((dirtyFlags & 0x12008L) != 0) {
            // The status colour is applied separately from the status text, so property id 51
            // recolours without rewriting the message.
            this.tvRetMsg.setTextColor(statusColor);
        }
        if ((dirtyFlags & 0x10808L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }

    public void setModel(HomeOrderItemModel model) {
        // Registers the model in slot 3 before storing it, so its property changes arrive through
        // onChangeModel. Passing null drops the listener on the previous model.
        updateRegistration(3, model);
        this.model = model;
        synchronized(this) {
            // Bit 0x8 satisfies every step's mask except the one that attaches the click listener,
            // which needs 0x10000.
            dirtyFlags |= 0x8L;
        }
        // Notifies listeners with variable id 34, the only id setVariable accepts.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 34 is accepted, and its value is cast to HomeOrderItemModel. Any other id
            // returns false and changes nothing.
            case 34:
                setModel((HomeOrderItemModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x10000 is in every mask, so earlier bits add
            // nothing.
            dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until a pass has cleared the flags, and again after any setModel,
            // observable change or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 点击右下角下载
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the model at click time, so after setModel, clicks go to the new model. With no
        // model, the click is dropped.
        HomeOrderItemModel viewModel = this.model;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.clickDownload();
        }
    }
}
