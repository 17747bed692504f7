/*
 * Builds and drives a presentation overlay inside nativeContainer, with a teacher or student video
 * area, a speaker name label, a content image and a horizontally paged text area. preloadView
 * inflates the layout once and caches its child views. showPresentationPage calls it before
 * showing the overlay, and hidePresentationPage detaches the layout and drops every reference, so
 * the next show inflates it again. The pager reads its pages from contentTextList, which
 * setPageContentText appends to and resetViews empties.
 */
package com.vallenix.zebra.live.module.oral.presentation.oldpresentation

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.util.UiUtils
import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoViewContainer
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoViewContainer
import com.vallenix.android.zebraenglish.util.FontUtils
import unnamed.AppContext

class OldPresentationModuleView(
    private val nativeContainer: ViewGroup,
    private val context: Context
) : OldPresentationContract.OldView {

    /**
     * Each view reference is null until preloadView inflates the layout and again after clearView;
     * every use goes through a safe call, so calls made while detached do nothing.
     */
    private var mainContainer: ViewGroup? = null
    private var videoRoundBgImage: ImageView? = null
    private var speakerNameTextView: TextView? = null
    private var contentImage: ImageView? = null
    private var contentTextViewPager: ViewPager? = null
    private var studentVideoContainer: StudentInnerVideoViewContainer? = null
    private var teacherVideoContainer: TeacherInnerVideoViewContainer? = null

    /**
     * Backing data for the text pager: each entry is one page's text, read by the adapter's
     * getCount and instantiateItem.
     */
    private val contentTextList = mutableListOf<String>()

    private fun clearView() {
        nativeContainer.removeView(mainContainer)
        mainContainer = null
        videoRoundBgImage = null
        speakerNameTextView = null
        contentImage = null
        contentTextViewPager = null
        studentVideoContainer = null
        teacherVideoContainer = null
    }

    /**
     * Hides the round background, image and pager and empties the text list; notifyDataSetChanged
     * must follow the clear so the pager drops pages it already built.
     */
    private fun resetViews() {
        videoRoundBgImage?.visibility = View.INVISIBLE
        speakerNameTextView?.text = null
        contentImage?.setImageResource(0)
        contentImage?.visibility = View.INVISIBLE
        contentTextList.clear()
        contentTextViewPager?.adapter?.notifyDataSetChanged()
        contentTextViewPager?.visibility = View.INVISIBLE
    }

    override fun clearViewContent() {
        resetViews()
    }

    override fun getStudentVideoViewContainer(): StudentInnerVideoViewContainer? = studentVideoContainer

    override fun getTeacherVideoViewContainer(): TeacherInnerVideoViewContainer? = teacherVideoContainer

    /**
     * resetViews runs before clearView because clearView nulls the references that resetViews acts
     * on.
     */
    override fun hidePresentationPage() {
        mainContainer?.visibility = View.GONE
        teacherVideoContainer?.visibility = View.INVISIBLE
        studentVideoContainer?.visibility = View.INVISIBLE
        resetViews()
        clearView()
    }

    override fun preloadView() {
        if (mainContainer == null) {
            // The layout is inflated without a parent and then added, so it gets nativeContainer's
            // default layout params.
            mainContainer = LayoutInflater.from(context).inflate(R.layout.conanlive_presentation_container, null) as ViewGroup
            nativeContainer.addView(mainContainer)
            videoRoundBgImage = mainContainer?.findViewById(R.id.live_presentation_video_round_container_image)
            speakerNameTextView = mainContainer?.findViewById(R.id.live_presentation_current_speaker_name)
            contentImage = mainContainer?.findViewById(R.id.live_presentation_content_image)
            contentTextViewPager = mainContainer?.findViewById(R.id.live_presentation_content_text_viewpager)
            studentVideoContainer = mainContainer?.findViewById(R.id.live_presentation_video_container_student_video_container)
            teacherVideoContainer = mainContainer?.findViewById(R.id.live_presentation_video_container_teacher_video_container)
            // Content starts hidden until showPresentationContent reveals the image and pager.
            resetViews()
            speakerNameTextView?.typeface = FontUtils.fangzhengbanmaTypeFace
            contentTextViewPager?.adapter = object: PagerAdapter() {
                override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                    container.removeView(obj as View)
                }

                override fun getCount(): Int = contentTextList.size

                // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild the visible
                // pages, so replaced text shows instead of stale views.
                override fun getItemPosition(obj: Any) = POSITION_NONE

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val contentView = LayoutInflater.from(context).inflate(R.layout.conanlive_presentation_content_text, null)
                    container.addView(contentView)
                    val tv = contentView.findViewById<TextView>(R.id.live_presentation_content_text_real_text)
                    tv.typeface = FontUtils.fangzhengbanmaTypeFace
                    // getOrNull gives null text rather than throwing for a position past the end
                    // of the list.
                    tv.text = contentTextList.getOrNull(position)
                    return contentView
                }

                override fun isViewFromObject(view: View, o: Any) = view == o
            }
        }
    }

    override fun scrollToPage(page: Int, smoothly: Boolean) {
        contentTextViewPager?.setCurrentItem(page, smoothly)
    }

    override fun setContentImage(bitmap: Bitmap) {
        // The corner radius is 10 dp converted to pixels, so density 3.0 gives 30 px; toInt
        // truncates any fraction.
        UiUtils.setRoundCornerImageToImageView(context, bitmap, (KEYNOTE_IMAGE_ROUND_CORNER_IN_DP * AppContext.getInstance().resources.displayMetrics.density).toInt(), contentImage)
    }

    override fun setPageContentText(pageContentText: List<String>) {
        // Appends rather than replaces: old pages stay until clearViewContent or
        // hidePresentationPage empties the list.
        contentTextList.addAll(pageContentText)
        contentTextViewPager?.adapter?.notifyDataSetChanged()
    }

    override fun showPresentationContent() {
        contentImage?.visibility = View.VISIBLE
        contentTextViewPager?.visibility = View.VISIBLE
    }

    override fun showPresentationPage() {
        // Inflates on the first show or after a hide; otherwise preloadView does nothing.
        preloadView()
        mainContainer?.visibility = View.VISIBLE
    }

    /**
     * Only one camera container is shown at a time; the teacher's is hidden here, and the method
     * below does the reverse.
     */
    override fun showStudentCameraWithStudentName(name: String) {
        teacherVideoContainer?.visibility = View.INVISIBLE
        studentVideoContainer?.visibility = View.VISIBLE
        videoRoundBgImage?.visibility = View.VISIBLE
        speakerNameTextView?.text = name
    }

    override fun showTeacherCameraWithTeacherName(name: String) {
        teacherVideoContainer?.visibility = View.VISIBLE
        studentVideoContainer?.visibility = View.INVISIBLE
        videoRoundBgImage?.visibility = View.VISIBLE
        speakerNameTextView?.text = name
    }

    companion object {
        private const val KEYNOTE_IMAGE_ROUND_CORNER_IN_DP = 10
    }
}
