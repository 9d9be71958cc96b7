/*
 * Shows a horizontal strip of tabs built from IndicatorData items and keeps it in step with a
 * ViewPager or ViewPager2 that pages through each item's fragment. setupWithViewPager or
 * setupWithViewPager2 collects the fragments, gives each item a click listener, binds the pager,
 * starts icon loads and installs or refreshes the SimpleIndicatorAdapter. Pager page changes and
 * tab clicks both end in selectPosition, which marks item states, scrolls the strip and refreshes
 * it. The shared pageIndex holds the last selected position, and callers update it only after
 * selectPosition, because that method and setCurrentPage skip work when the position already
 * matches it.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.ll.llgame.module.common.adapter.SimpleIndicatorAdapter
import com.ll.llgame.module.common.adapter.SimpleIndicatorFragmentAdapter
import com.ll.llgame.module.common.adapter.SimpleIndicatorFragmentV2Adapter
import com.llyxjy.app.R
import app.module.common.widget.indicator.data.ImageIndicatorData
import app.module.common.widget.indicator.data.IndicatorData
import base.util.view.DensityUtil
import java.util.concurrent.atomic.AtomicInteger

class SimpleIndicator : RecyclerView, ViewPager.OnPageChangeListener {

  companion object {
    /**
     * Called from the ViewPager2 page callback; it forwards to selectPosition, which does nothing
     * if pageIndex already equals position.
     */
    private fun updatePosition(indicator: SimpleIndicator, position: Int) {
      indicator.selectPosition(position)
    }

    private fun getPageIndex(indicator: SimpleIndicator) = indicator.pageIndex

    private fun loadIcon(indicator: SimpleIndicator, data: IndicatorData) {
      // The cast relies on loadIconAsync, the only caller, which passes only ImageIndicatorData
      // with a non-empty imageUrl.
      val imageData = data as ImageIndicatorData
      // future.get() blocks until Glide finishes, so this must run off the main thread;
      // loadIconAsync starts a new Thread for it. The sizes and drawable are set on the main thread,
      // which then refreshes the tabs. On any failure the default tab icon is sized and used instead,
      // so drawable is always set.
      val future = Glide.with(indicator.context).asDrawable().load(imageData.imageUrl).submit()
      try {
        val drawable = future.get()
        val originalWidth = drawable.intrinsicWidth
        val originalHeight = drawable.intrinsicHeight

        // Width is scaled before height because the height is derived from the itemWidth that
        // scaleIconWidth has just written.
        indicator.post {
          indicator.scaleIconWidth(imageData, originalWidth, originalHeight)
          indicator.scaleIconHeight(imageData, originalWidth, originalHeight)

          imageData.drawable = drawable
          // A full refresh is used because only the data object is known here, not its index.
          indicator.adapter?.notifyDataSetChanged()
        }
      } catch (e: Exception) {
        val drawable = indicator.context.resources
                .getDrawable(R.drawable.ic_main_discover_default_tab)
        val originalWidth = drawable.intrinsicWidth
        val originalHeight = drawable.intrinsicHeight

        indicator.post {
          indicator.scaleIconWidth(imageData, originalWidth, originalHeight)
          indicator.scaleIconHeight(imageData, originalWidth, originalHeight)

          imageData.drawable = drawable
          indicator.adapter?.notifyDataSetChanged()
        }
        e.printStackTrace()
      }
    }

    /**
     * setCurrentPage runs before pageIndex changes, so its check still compares against the old
     * page. If the pager's own callback has already moved pageIndex to position, the
     * selectPosition that follows returns early.
     */
    private fun onViewPager2ItemClick(indicator: SimpleIndicator, position: Int, itemView: View) {
      indicator.setCurrentPage(position)
      indicator.selectPosition(position)
      indicator.pageIndex.getAndSet(position)
    }

    /**
     * Same steps as the ViewPager2 click path, for items set up through setupWithViewPager.
     */
    private fun onViewPagerItemClick(indicator: SimpleIndicator, position: Int, itemView: View) {
      indicator.setCurrentPage(position)
      indicator.selectPosition(position)
      indicator.pageIndex.getAndSet(position)
    }
  }


  private var viewPager2Adapter: SimpleIndicatorFragmentV2Adapter? = null
  /**
   * -1 means no page is selected yet, so any first position passes the equality checks in
   * selectPosition and setCurrentPage.
   */
  private val pageIndex = AtomicInteger(-1)
  private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
  //间距
  var childSpacing = 14F
  /**
   * Outer padding before the first item and after the last one, already in pixels.
   */
  var parentLeft = DensityUtil.dp2px(context, 15F)
  var parentRight = DensityUtil.dp2px(context, 15F)
  /**
   * Told the new position after each page change the bound pager reports.
   */
  var pageSelector : PageSelector? = null

  private var viewPager: ViewPager? = null
  private var viewPager2: ViewPager2? = null

  interface PageSelector {
    fun onPageSelected(pos: Int)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initLayout()
  }

  /**
   * Gives the item at position state 2 and every other item state 1, then scrolls and redraws. It
   * never updates pageIndex, so callers must set it afterwards. A position outside 0 until
   * itemCount only sets every item to state 1, without scrolling.
   */
  fun selectPosition(position: Int) {
    if (pageIndex.get() == position) return
    if (adapter == null) return
    // Throws ClassCastException if an adapter of another type has been set.
    val simpleAdapter = adapter as SimpleIndicatorAdapter
    val dataList = simpleAdapter.getData() ?: return
    // 重置未选中数据的UI状态, 选中后需要变色
    dataList.forEachIndexed { index, data ->
      if (index == position) {
        data.state = 2
      } else {
        data.state = 1
      }
    }
    // Position 0 jumps there at once. Other valid positions get an animated scroll, and only when
    // the layout manager is a LinearLayoutManager.
    if (position == 0) {
      scrollToPosition(position)
    } else if (position > 0 && position < simpleAdapter.itemCount) {
      if (layoutManager is LinearLayoutManager) {
        val smoothScroller = CenterSmoothScroller(context)
        smoothScroller.targetPosition = position
        (layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
      }
    }
    simpleAdapter.notifyDataSetChanged()
  }

  private fun initLayout() {
    // Called from the only constructor, so every instance lays tabs out horizontally and adds the
    // spacing decoration once.
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    addSpacingDecoration()
  }

  /**
   * Does nothing when supportFragmentManager is null, which leaves any earlier binding in place.
   * Each call installs a new adapter that resumes only the current fragment.
   */
  fun bindViewPager(
          fragments: ArrayList<Fragment>, viewPager: ViewPager,
          supportFragmentManager: FragmentManager?) {
    supportFragmentManager ?: return
    this.viewPager = viewPager
    viewPager.adapter = SimpleIndicatorFragmentAdapter(supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)
    // Removing first keeps this view registered only once when the same pager is bound again.
    viewPager.removeOnPageChangeListener(this)
    viewPager.addOnPageChangeListener(this)
  }

  /**
   * The first call creates the adapter and attaches it to viewPager2. Later calls only pass the
   * new fragments to that adapter through setData with true.
   */
  fun bindViewPager2(fragments: ArrayList<Fragment>, viewPager2: ViewPager2,
                     parentFragment: Fragment) {
    this.viewPager2 = viewPager2
    // ViewPager2
    viewPager2Adapter?.let {
      it.setData(fragments, true)
    } ?: run {
      viewPager2Adapter = SimpleIndicatorFragmentV2Adapter(
              parentFragment).apply {
        setData(fragments, false)
      }
      viewPager2.adapter = viewPager2Adapter
    }

    // An existing callback is unregistered and then registered again below; a first call creates
    // it. Either way the pager holds it exactly once.
    pageChangeCallback?.let {
      viewPager2.unregisterOnPageChangeCallback(it)
    } ?: run {
      pageChangeCallback = object :
              ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          updatePosition(this@SimpleIndicator, position)
          getPageIndex(this@SimpleIndicator).getAndSet(position)
          pageSelector?.onPageSelected(position)
        }
      }
    }
    pageChangeCallback?.let {
      viewPager2.registerOnPageChangeCallback(it)
    }
    // Stops this ViewPager2 from saving and restoring its own state, such as its current item.
    viewPager2.isSaveEnabled = false
  }


  private fun addSpacingDecoration() {
    addItemDecoration(object : ItemDecoration() {
      // With one item, the first branch wins, so that item gets no right padding. Example with
      // four items, density 2 and the defaults: item 0 gets left 30 px, items 1 and 2 get left 28
      // px, and item 3 gets left 28 px and right 30 px.
      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                  state: State) {
        adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        //间距添加
        if (position == 0) {
          outRect.left = parentLeft
        } else if (position == adapter!!.itemCount - 1) {
          outRect.left = DensityUtil.dp2px(context, childSpacing)
          outRect.right = parentRight
        } else {
          outRect.left = DensityUtil.dp2px(context, childSpacing)
        }

      }
    })
  }

  /**
   * Each load gets its own thread because loadIcon blocks until the image arrives.
   */
  private fun loadIconAsync(data: IndicatorData) {
    if (data is ImageIndicatorData && !TextUtils.isEmpty(
                    data.imageUrl)) {
      Thread { loadIcon(this@SimpleIndicator, data) }.start()
    }
  }

  /**
   * Example: baseWidth 60 and a 200 by 100 image give 60 / 100 * 200 = 120. If either dimension is
   * zero, nothing changes, not even leftMargin.
   */
  private fun scaleIconWidth(data: ImageIndicatorData, originalWidth: Int,
                             originalHeight: Int) {
    // 用原始高宽比计算原始宽度
    if (originalHeight != 0 && originalWidth != 0) {
      data.leftMargin = DensityUtil.dp2px(context, 15F)
      val computeW = data.baseWidth.toFloat() / originalHeight * originalWidth
      data.itemWidth = computeW.toInt()
    }
  }


  /**
   * Must run after scaleIconWidth. Continuing the example, 120 / 200 * 100 gives itemHeight 60, so
   * the height ends up equal to baseWidth apart from truncation.
   */
  private fun scaleIconHeight(data: ImageIndicatorData, originalWidth: Int,
                              originalHeight: Int) {
    if (originalHeight != 0 && originalWidth != 0) {
      data.rightMargin = DensityUtil.dp2px(context, 20F)
      // 按原始宽高比由已算出的宽度计算高度
      val computeH = data.itemWidth.toFloat() / originalWidth * originalHeight
      data.itemHeight = computeH.toInt()
    }
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixel: Int) {
  }

  /**
   * selectPosition runs before pageIndex is set because it returns early when the two already
   * match.
   */
  override fun onPageSelected(position: Int) {
    invalidate()
    selectPosition(position)
    pageIndex.getAndSet(position)
    pageSelector?.onPageSelected(position)
  }

  override fun onPageScrollStateChanged(state: Int) {

  }

  /**
   * A click listener is added only where none is set, and it captures the item's index at that
   * time. Reused items therefore keep the listener and index from their first setup.
   */
  fun setupWithViewPager(indicatorDataList: List<IndicatorData>,
                          viewPager: ViewPager, supportFragmentManager: FragmentManager?) {
    val fragments = ArrayList<Fragment>()
    indicatorDataList.forEachIndexed { pos, data ->
      fragments.add(data.fragment)
      if (data.onIndicatorItemClickListener == null) {
        data.onIndicatorItemClickListener = object : IndicatorData.OnIndicatorItemClickListener {
          override fun onItemClick(itemView: View) {
            onViewPagerItemClick(this@SimpleIndicator, pos, itemView)
          }
        }
      }
    }
    bindViewPager(fragments, viewPager, supportFragmentManager)
    // 异步加载图片
    indicatorDataList.forEach { data ->
      if (data.getType() == 1001) {
        // Icon results are posted to the main thread, so when setup runs there, they arrive after
        // the adapter below has been set.
        loadIconAsync(data)
      }
    }

    // 已有数据
    adapter?.let {
      if (it is SimpleIndicatorAdapter) {
        it.setData(indicatorDataList, true)
      }
    } ?: run {
      val simpleIndicatorAdapter = SimpleIndicatorAdapter()
      simpleIndicatorAdapter.setData(indicatorDataList, false)
      adapter = simpleIndicatorAdapter
      initSelection()
    }
  }


  /**
   * Same steps as setupWithViewPager, binding a ViewPager2 whose fragments are hosted by
   * parentFragment.
   */
  fun setupWithViewPager2(
          indicatorDataList: List<IndicatorData>,
          viewPager2: ViewPager2, parentFragment: Fragment) {
    val fragments = ArrayList<Fragment>()
    indicatorDataList.forEachIndexed { pos, data ->
      fragments.add(data.fragment)
      if (data.onIndicatorItemClickListener == null) {
        data.onIndicatorItemClickListener =
                object : IndicatorData.OnIndicatorItemClickListener {
                  override fun onItemClick(itemView: View) {
                    onViewPager2ItemClick(this@SimpleIndicator, pos, itemView)
                  }

                }
      }
    }
    bindViewPager2(fragments, viewPager2, parentFragment)

    // 异步加载图片
    indicatorDataList.forEach { data ->
      if (data.getType() == 1001) {
        loadIconAsync(data)
      }
    }

    // 已有数据
    adapter?.let {
      if (it is SimpleIndicatorAdapter) {
        it.setData(indicatorDataList, true)
      }
    } ?: run {
      val simpleIndicatorAdapter = SimpleIndicatorAdapter()
      simpleIndicatorAdapter.setData(indicatorDataList, false)
      adapter = simpleIndicatorAdapter
      initSelection()
    }
  }

  /**
   * pageIndex is reset first so neither call treats page 0 as already selected. Here pageIndex
   * stays -1 unless the pager reports a page change.
   */
  private fun initSelection() {
    pageIndex.getAndSet(-1)
    setCurrentPage(0)
    selectPosition(0)
  }

  /**
   * Moves every bound pager, so both move if both setups were used. Returns early when position
   * equals pageIndex.
   */
  private fun setCurrentPage(position: Int) {
    if (position == pageIndex.get()) return
    viewPager?.setCurrentItem(position)
    viewPager2?.setCurrentItem(position)
  }
}
