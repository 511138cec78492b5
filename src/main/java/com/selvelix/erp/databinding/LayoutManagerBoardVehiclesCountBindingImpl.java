/*
 * Shows twelve counters from a StatisticDto as "count(area m²)" labels on a manager board layout,
 * and turns a tap on each row into a SprayManagerHomeViewModel.jumpToServiceListPage call with
 * that row's key. setStatistic, setViewModel and invalidateAll record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock. It rebuilds every label when the statistic bit or the initial bit is set, and
 * attaches the click listeners only when the initial bit is set. Each listener is built with this
 * instance and an id from 1 to 12, and _internalCallbackOnClick switches on that id, reading the
 * current view model only at tap time.
 */
package com.selvelix.erp.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback class's Listener interface so the twelve OnClickListener objects, each
 * built with this instance and an id, can route taps into _internalCallbackOnClick. The two layout
 * variables are the superclass fields mStatistic and mViewModel, which the setters assign.
 */
public class LayoutManagerBoardVehiclesCountBindingImpl extends LayoutManagerBoardVehiclesCountBinding implements com.selvelix.erp.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no id table, and every
     * view below is reached only by its position in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views alternate by index. Each odd index from 1 to 23 is a LinearLayoutCompat row that
     * receives a click listener, and the even index after it (2 to 24) is the TextView holding
     * that row's label. Index 0 is the outer LinearLayout and gets neither.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView9;
    // holder for pending updates
    private long mDirtyFlags = -1L;
    // OnClickListeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Each mCallbackN is created with id N−1, so mCallback2 to mCallback13 carry ids 1 to 12. For
     * example, mCallback7 has id 6 and is attached to view 11; a tap there opens the list for
     * lateDelivery, the same statistic whose label view 12 shows.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * 25 is the number of indexed views, 0 to 24, and so the length of the array the private
     * constructor reads from.
     */
    public LayoutManagerBoardVehiclesCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutManagerBoardVehiclesCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 tells the superclass that this binding watches no observable fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings locates these views through their tags, so each tag is cleared once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the library can return it when asked for the
        // binding of that view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.selvelix.erp.generated.callback.OnClickListener(this, 10);
        // All twelve listeners exist before invalidateAll is called, so the fields are already set
        // whenever the first binding pass attaches them.
        mCallback6 = new com.selvelix.erp.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.selvelix.erp.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.selvelix.erp.generated.callback.OnClickListener(this, 11);
        mCallback9 = new com.selvelix.erp.generated.callback.OnClickListener(this, 8);
        mCallback5 = new com.selvelix.erp.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.selvelix.erp.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.selvelix.erp.generated.callback.OnClickListener(this, 7);
        mCallback4 = new com.selvelix.erp.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.selvelix.erp.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.selvelix.erp.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.selvelix.erp.generated.callback.OnClickListener(this, 2);
        // Marks the initial bit and schedules the first binding pass, so listeners are attached
        // and labels written even if no setter is ever called. If statistic is still null at that
        // point, each label reads "null(nullm²)", as traced in executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in, which replaces any pending 0x1 or 0x2 bit. Nothing is
     * lost, because 0x4 also passes the 0x5 test that 0x1 would have passed, and no block tests
     * 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still waiting for executeBindings, including the initial bit
     * set by the constructor. The flags are read under the same lock the setters write them under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25: statistic, 28: viewModel
        if (25 == variableId) {
            setStatistic((com.selvelix.erp.bean.dto.sprayflow.StatisticDto) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatistic(@Nullable com.selvelix.erp.bean.dto.sprayflow.StatisticDto Statistic) {
        this.mStatistic = Statistic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statisticDeliveryTodayBoardCountToDecimal = null;
        java.lang.Integer statisticDoingCount = null;
        java.lang.String statisticDeliveryTimeoutCountStatisticDeliveryTimeoutCountToDecimalMStatisticBackCountStatisticBackCountToDecimalMBAndroidStringM2String = null;
        java.lang.String statisticExpectDeliveryTomorrowCountStatisticExpectDeliveryTomorrowCountToDecimalMStatisticPauseWorkCountStatisticPauseWorkCountToDecimalM2String = null;
        java.lang.String statisticWaitCountStatisticWaitCountToDecimalMStatisticBackCountStatisticBackCountToDecimalMBAndroidStringM2String = null;
        java.lang.String statisticTimeOutWarningCountStatisticTimeOutWarningCountToDecimalMStatisticLateDeliveryCountStatisticLateDeliveryCountToDecimalM2String = null;
        // mStatistic is read once into a local, so every label in this pass comes from the same
        // DTO even if setStatistic replaces it partway through.
        com.selvelix.erp.bean.dto.sprayflow.StatisticDto statistic = mStatistic;
        java.lang.String statisticBackBoardCountToDecimal = null;
        java.lang.String statisticDeliveryTimeoutBoardCountToDecimal = null;
        com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;
        java.lang.String statisticPauseWorkBoardCountToDecimal = null;
        java.lang.String statisticBackCountStatisticBackCountToDecimalMBAndroidStringM2String = null;
        java.lang.String statisticDeliveryTodayCountStatisticDeliveryTodayCountToDecimalMBAndroidStringM2String = null;
        java.lang.String statisticExpectDeliveryTodayBoardCountToDecimal = null;
        java.lang.String statisticInFactoryTodayBoardCountToDecimal = null;
        java.lang.String statisticTimeOutWarningBoardCountToDecimal = null;
        java.lang.String statisticWaitBoardCountToDecimal = null;
        java.lang.String statisticInFactoryCountStatisticInFactoryCountToDecimalMBAndroidStringM2String = null;
        java.lang.Integer statisticDeliveryTimeoutCount = null;
        java.lang.Integer statisticPauseWorkCount = null;
        java.lang.String statisticDoingBoardCountToDecimal = null;
        java.lang.Integer statisticInFactoryTodayCount = null;
        java.lang.String statisticExpectDeliveryTomorrowBoardCountToDecimal = null;
        java.lang.String statisticDoingCountStatisticDoingCountToDecimalMStatisticDeliveryTimeoutCountStatisticDeliveryTimeoutCountToDecimalM2String = null;
        java.lang.Integer statisticExpectDeliveryTodayCount = null;
        java.lang.String statisticLateDeliveryBoardCountToDecimal = null;
        java.lang.String statisticInFactoryTodayCountStatisticInFactoryTodayCountToDecimalMBAndroidStringM2String = null;
        java.lang.Integer statisticLateDeliveryCount = null;
        java.lang.Integer statisticWaitCount = null;
        java.lang.Integer statisticInFactoryCount = null;
        java.lang.String statisticPauseWorkCountStatisticPauseWorkCountToDecimalMStatisticTimeOutWarningCountStatisticTimeOutWarningCountToDecimalM2String = null;
        java.lang.Integer statisticBackCount = null;
        java.lang.String statisticLateDeliveryCountStatisticLateDeliveryCountToDecimalMStatisticExpectDeliveryTodayCountStatisticExpectDeliveryTodayCountToDecimalM2String = null;
        java.lang.String statisticInFactoryBoardCountToDecimal = null;
        java.lang.String statisticExpectDeliveryTodayCountStatisticExpectDeliveryTodayCountToDecimalMStatisticLateDeliveryCountStatisticLateDeliveryCountToDecimalM2String = null;
        java.lang.Integer statisticDeliveryTodayCount = null;
        java.lang.Integer statisticExpectDeliveryTomorrowCount = null;
        java.lang.Integer statisticTimeOutWarningCount = null;
        java.lang.String statisticDeliveryTodayBoardCount = null;
        java.lang.String statisticDoingBoardCount = null;
        java.lang.String statisticBackBoardCount = null;
        java.lang.String statisticInFactoryBoardCount = null;
        java.lang.String statisticDeliveryTimeoutBoardCount = null;
        java.lang.String statisticExpectDeliveryTodayBoardCount = null;
        java.lang.String statisticWaitBoardCount = null;
        java.lang.String statisticTimeOutWarningBoardCount = null;
        java.lang.String statisticExpectDeliveryTomorrowBoardCount = null;
        java.lang.String statisticPauseWorkBoardCount = null;
        java.lang.String statisticLateDeliveryBoardCount = null;
        java.lang.String statisticInFactoryTodayBoardCount = null;

        // 0x5 is the statistic bit 0x1 plus the initial bit 0x4. After setStatistic the copy is
        // 0x1, and 0x1 & 0x5 = 1, so labels are rebuilt. After setViewModel alone it is 0x2, and
        // 0x2 & 0x5 = 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null statistic none of these getters run, and every Integer count and
                // area string stays null. The string concatenation below turns each null into the
                // text "null", so a label becomes "null(nullm²)".
                if (statistic != null) {
                    statisticDeliveryTodayBoardCount = statistic.getDeliveryTodayBoardCount();
                    statisticDoingCount = statistic.getDoingCount();
                    statisticDeliveryTodayCount = statistic.getDeliveryTodayCount();
                    statisticDoingBoardCount = statistic.getDoingBoardCount();
                    statisticDeliveryTimeoutCount = statistic.getDeliveryTimeoutCount();
                    statisticBackBoardCount = statistic.getBackBoardCount();
                    statisticExpectDeliveryTomorrowCount = statistic.getExpectDeliveryTomorrowCount();
                    statisticInFactoryBoardCount = statistic.getInFactoryBoardCount();
                    statisticPauseWorkCount = statistic.getPauseWorkCount();
                    statisticDeliveryTimeoutBoardCount = statistic.getDeliveryTimeoutBoardCount();
                    statisticLateDeliveryCount = statistic.getLateDeliveryCount();
                    statisticExpectDeliveryTodayBoardCount = statistic.getExpectDeliveryTodayBoardCount();
                    statisticWaitBoardCount = statistic.getWaitBoardCount();
                    statisticTimeOutWarningBoardCount = statistic.getTimeOutWarningBoardCount();
                    statisticInFactoryTodayCount = statistic.getInFactoryTodayCount();
                    statisticExpectDeliveryTomorrowBoardCount = statistic.getExpectDeliveryTomorrowBoardCount();
                    statisticPauseWorkBoardCount = statistic.getPauseWorkBoardCount();
                    statisticExpectDeliveryTodayCount = statistic.getExpectDeliveryTodayCount();
                    statisticLateDeliveryBoardCount = statistic.getLateDeliveryBoardCount();
                    statisticTimeOutWarningCount = statistic.getTimeOutWarningCount();
                    statisticBackCount = statistic.getBackCount();
                    statisticWaitCount = statistic.getWaitCount();
                    statisticInFactoryTodayBoardCount = statistic.getInFactoryTodayBoardCount();
                    statisticInFactoryCount = statistic.getInFactoryCount();
                }


                // Each area string passes through the DTO's own to2Decimal before it enters a
                // label. The count Integers are used unconverted, so their toString decides how
                // they appear.
                if (statistic != null) {
                    statisticDeliveryTodayBoardCountToDecimal = statistic.to2Decimal(statisticDeliveryTodayBoardCount);
                    statisticDoingBoardCountToDecimal = statistic.to2Decimal(statisticDoingBoardCount);
                    statisticBackBoardCountToDecimal = statistic.to2Decimal(statisticBackBoardCount);
                    statisticInFactoryBoardCountToDecimal = statistic.to2Decimal(statisticInFactoryBoardCount);
                    statisticDeliveryTimeoutBoardCountToDecimal = statistic.to2Decimal(statisticDeliveryTimeoutBoardCount);
                    statisticExpectDeliveryTodayBoardCountToDecimal = statistic.to2Decimal(statisticExpectDeliveryTodayBoardCount);
                    statisticWaitBoardCountToDecimal = statistic.to2Decimal(statisticWaitBoardCount);
                    statisticTimeOutWarningBoardCountToDecimal = statistic.to2Decimal(statisticTimeOutWarningBoardCount);
                    statisticExpectDeliveryTomorrowBoardCountToDecimal = statistic.to2Decimal(statisticExpectDeliveryTomorrowBoardCount);
                    statisticPauseWorkBoardCountToDecimal = statistic.to2Decimal(statisticPauseWorkBoardCount);
                    statisticLateDeliveryBoardCountToDecimal = statistic.to2Decimal(statisticLateDeliveryBoardCount);
                    statisticInFactoryTodayBoardCountToDecimal = statistic.to2Decimal(statisticInFactoryTodayBoardCount);
                }
            // each label reads "count(area m²)"
            statisticDeliveryTodayCountStatisticDeliveryTodayCountToDecimalMBAndroidStringM2String = (statisticDeliveryTodayCount)  + ("(")
            + (statisticDeliveryTodayBoardCountToDecimal) + ("m\u00b2)");
            // The long variable names list more fields than each label uses. This one holds only
            // doingCount and the doing area, so a count of 3 with to2Decimal returning "12.50"
            // gives "3(12.50m²)". Every label here pairs one count with the area of the same
            // statistic.
            statisticDoingCountStatisticDoingCountToDecimalMStatisticDeliveryTimeoutCountStatisticDeliveryTimeoutCountToDecimalM2String = (statisticDoingCount)  + ("(")
            + (statisticDoingBoardCountToDecimal) + ("m\u00b2)");
            statisticBackCountStatisticBackCountToDecimalMBAndroidStringM2String = (statisticBackCount)  + ("(")
            + (statisticBackBoardCountToDecimal) + ("m\u00b2)");
            statisticInFactoryCountStatisticInFactoryCountToDecimalMBAndroidStringM2String = (statisticInFactoryCount)  + ("(")
            + (statisticInFactoryBoardCountToDecimal) + ("m\u00b2)");
            statisticDeliveryTimeoutCountStatisticDeliveryTimeoutCountToDecimalMStatisticBackCountStatisticBackCountToDecimalMBAndroidStringM2String = (statisticDeliveryTimeoutCount)  + ("(")
            + (statisticDeliveryTimeoutBoardCountToDecimal) + ("m\u00b2)");
            statisticExpectDeliveryTomorrowCountStatisticExpectDeliveryTomorrowCountToDecimalMStatisticPauseWorkCountStatisticPauseWorkCountToDecimalM2String = (statisticExpectDeliveryTomorrowCount)  + ("(")
            + (statisticExpectDeliveryTomorrowBoardCountToDecimal) + ("m\u00b2)");
            statisticPauseWorkCountStatisticPauseWorkCountToDecimalMStatisticTimeOutWarningCountStatisticTimeOutWarningCountToDecimalM2String = (statisticPauseWorkCount)  + ("(")
            + (statisticPauseWorkBoardCountToDecimal) + ("m\u00b2)");
            statisticLateDeliveryCountStatisticLateDeliveryCountToDecimalMStatisticExpectDeliveryTodayCountStatisticExpectDeliveryTodayCountToDecimalM2String = (statisticLateDeliveryCount)  + ("(")
            + (statisticLateDeliveryBoardCountToDecimal) + ("m\u00b2)");
            statisticInFactoryTodayCountStatisticInFactoryTodayCountToDecimalMBAndroidStringM2String = (statisticInFactoryTodayCount)  + ("(")
            + (statisticInFactoryTodayBoardCountToDecimal) + ("m\u00b2)");
            statisticExpectDeliveryTodayCountStatisticExpectDeliveryTodayCountToDecimalMStatisticLateDeliveryCountStatisticLateDeliveryCountToDecimalM2String = (statisticExpectDeliveryTodayCount)  + ("(")
            + (statisticExpectDeliveryTodayBoardCountToDecimal) + ("m\u00b2)");
            statisticTimeOutWarningCountStatisticTimeOutWarningCountToDecimalMStatisticLateDeliveryCountStatisticLateDeliveryCountToDecimalM2String = (statisticTimeOutWarningCount)  + ("(")
            + (statisticTimeOutWarningBoardCountToDecimal) + ("m\u00b2)");
            statisticWaitCountStatisticWaitCountToDecimalMStatisticBackCountStatisticBackCountToDecimalMBAndroidStringM2String = (statisticWaitCount)  + ("(")
            + (statisticWaitBoardCountToDecimal) + ("m\u00b2)");
        }
        // Bit 0x4 is set only by invalidateAll, so listeners are attached on the first pass and
        // again after each later invalidateAll, which hands the same final objects to the same
        // rows. Row view 1 gets mCallback2 (id 1), and each following odd view gets the next
        // callback, up to view 23 with mCallback13 (id 12).
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView11.setOnClickListener(mCallback7);
            this.mboundView13.setOnClickListener(mCallback8);
            this.mboundView15.setOnClickListener(mCallback9);
            this.mboundView17.setOnClickListener(mCallback10);
            this.mboundView19.setOnClickListener(mCallback11);
            this.mboundView21.setOnClickListener(mCallback12);
            this.mboundView23.setOnClickListener(mCallback13);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView9.setOnClickListener(mCallback6);
        }
        // Writes each label into the TextView that follows the row carrying its tap target: view 2
        // inFactory, 4 doing, 6 wait, 8 deliveryTimeout, 10 timeOutWarning, 12 lateDelivery, 14
        // pauseWork, 16 back, 18 inFactoryToday, 20 deliveryToday, 22 expectDeliveryToday, 24
        // expectDeliveryTomorrow. This block and the listener block touch different views, so
        // their order does not matter.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, statisticTimeOutWarningCountStatisticTimeOutWarningCountToDecimalMStatisticLateDeliveryCountStatisticLateDeliveryCountToDecimalM2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, statisticLateDeliveryCountStatisticLateDeliveryCountToDecimalMStatisticExpectDeliveryTodayCountStatisticExpectDeliveryTodayCountToDecimalM2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, statisticPauseWorkCountStatisticPauseWorkCountToDecimalMStatisticTimeOutWarningCountStatisticTimeOutWarningCountToDecimalM2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, statisticBackCountStatisticBackCountToDecimalMBAndroidStringM2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, statisticInFactoryTodayCountStatisticInFactoryTodayCountToDecimalMBAndroidStringM2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statisticInFactoryCountStatisticInFactoryCountToDecimalMBAndroidStringM2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, statisticDeliveryTodayCountStatisticDeliveryTodayCountToDecimalMBAndroidStringM2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, statisticExpectDeliveryTodayCountStatisticExpectDeliveryTodayCountToDecimalMStatisticLateDeliveryCountStatisticLateDeliveryCountToDecimalM2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, statisticExpectDeliveryTomorrowCountStatisticExpectDeliveryTomorrowCountToDecimalMStatisticPauseWorkCountStatisticPauseWorkCountToDecimalM2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, statisticDoingCountStatisticDoingCountToDecimalMStatisticDeliveryTimeoutCountStatisticDeliveryTimeoutCountToDecimalM2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, statisticWaitCountStatisticWaitCountToDecimalMStatisticBackCountStatisticBackCountToDecimalMBAndroidStringM2String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, statisticDeliveryTimeoutCountStatisticDeliveryTimeoutCountToDecimalMStatisticBackCountStatisticBackCountToDecimalMBAndroidStringM2String);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from mCallback2 on row view 1, whose label in view 2 shows the inFactory
            // count.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("inFactory");
                }
                break;
            }
            // Id 2 comes from mCallback3 on row view 3, labelled by view 4.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("doing");
                }
                break;
            }
            // Id 3 comes from mCallback4 on row view 5, labelled by view 6.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("wait");
                }
                break;
            }
            // Id 4 comes from mCallback5 on row view 7, labelled by view 8.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("deliveryTimeout");
                }
                break;
            }
            // Id 5 comes from mCallback6 on row view 9, labelled by view 10.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("timeOutWarning");
                }
                break;
            }
            // Id 6 comes from mCallback7 on row view 11, labelled by view 12.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("lateDelivery");
                }
                break;
            }
            // Id 7 comes from mCallback8 on row view 13, labelled by view 14.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("pauseWork");
                }
                break;
            }
            // Id 8 comes from mCallback9 on row view 15, labelled by view 16.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("back");
                }
                break;
            }
            // Id 9 comes from mCallback10 on row view 17, labelled by view 18.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("inFactoryToday");
                }
                break;
            }
            // Id 10 comes from mCallback11 on row view 19, labelled by view 20.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("deliveryToday");
                }
                break;
            }
            // Id 11 comes from mCallback12 on row view 21, labelled by view 22.
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("expectDeliveryToday");
                }
                break;
            }
            // Id 12 comes from mCallback13 on row view 23, labelled by view 24, the last row.
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvelix.erp.modules.sprayflow.board.manager.SprayManagerHomeViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpToServiceListPage("expectDeliveryTomorrow");
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): statistic
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
