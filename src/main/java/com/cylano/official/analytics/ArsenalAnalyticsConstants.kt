/*
 * Declares top-level const val strings used as analytics event names, parameter keys and parameter
 * values. Because they are const, Kotlin inlines each value into every use site at compile time,
 * so changing one only affects code recompiled against it. The strings mix snake_case, camelCase
 * and capitalised words with spaces, so each must be reproduced exactly wherever it is matched.
 */
package com.cylano.official.analytics

const val VAL_SEND_COMMENT_EVENT = "send_comment"
const val VAL_DELETE_COMMENT_EVENT = "delete_comment"
const val VAL_GLOBAL_SEARCH_EVENT = "searchGlobal"
const val VAL_NOTIFICATION_CLICKED_EVENT = "notification_clicked"
const val VAL_NEWS_CLICKED_EVENT = "news_clicked"
const val VAL_NEW_NOTIFICATION_EVENT = "new_notification"
const val VAL_NEW_CONTENT_EVENT = "new_content_search"
/**
 * These player action values are camelCase, unlike the snake_case event names above, so they
 * cannot be derived from the constant names.
 */
const val VAL_EVENT_ACTION_PLAY = "doPlay"
const val VAL_EVENT_ACTION_PLAYED = "playerPlayer"
const val VAL_EVENT_ACTION_PAUSE = "doPause"
const val VAL_EVENT_ACTION_STOP = "doStop"
const val VAL_EVENT_ACTION_ERROR = "videoError"
const val VAL_EVENT_MINIMIZE = "closeFullscreen"
const val VAL_EVENT_MAXIMIZE = "openFullscreen"
const val VAL_EVENT_CASTING_STARTED = "castingStart"
const val VAL_EVENT_CASTING_STOPPED = "castingStop"
const val VAL_EVENT_CASTING_PAUSED = "castingPause"
/**
 * These values contain spaces and capitals, so any comparison against them must use the exact
 * text, including case.
 */
const val VAL_LIVE_VIDEO_EVENT_NAME = "Live Video"
const val VAL_VIDEO_EVENT_NAME = "Video"
const val VAL_VOD_EVENT_NAME = "VOD"
const val EVENT_PRODUCT_CLICKED = "product"
const val VAL_PRODUCT_CLICKED_EVENT = "product_clicked"
const val EVENT_NEWS_CLICKED_FOR_ID = "news_clicked_for_id"
const val EVENT_VIDEOS_CLICKED_FOR_ID = "videos_clicked_for_id"
const val EVENT_NOTIFICATION_CLICKED_FOR_ID = "notification_clicked_for_id"
const val VAL_VIDEOS_CLICKED_EVENT = "videos_clicked"
/**
 * The PARAM_ strings serve as keys, and a change to one renames the key sent from every call site
 * that inlines it.
 */
const val PARAM_EVENT_CATEGORY = "event_category"
const val PARAM_EVENT_ACTION = "event_action"
const val PARAM_EVENT_MESSAGE = "event_message"
const val PARAM_EVENT_NAME = "event_name"
const val PARAM_EVENT_TYPE = "event_type"
const val EVENT_SEARCH_TIME = "search_time"
const val EVENT_SEARCH_RESULT = "search_result"
const val EVENT_NOTIFICATION_TIME = "search_time"
const val PARAM_AUDIO_TITLE = "audio_title"
const val EVENT_LIVE_AUDIO_PLAY = "play"
const val VAL_LIVE_AUDIO_MEDIA_TYPE = "Live Audio"
/**
 * This constant and the next hold the same string but are separate constants, so editing one
 * leaves the other unchanged.
 */
const val VAL_LIVE_AUDIO_EVENT_NAME = "Play"
const val VAL_LIVE_AUDIO_EVENT_FIRED = "Play"
const val EVENT_LIVE_VIDEO_PLAY = "live_video"
const val EVENT_VIDEO_COMPLETION = "video_completion"
const val PARAM_EVENT_FIRED = "event_fired"
const val PARAM_PAGE_NAME = "page_name"
const val PARAM_PAGE_TITLE = "page_title"
const val EVENT_VIDEO_PLAY = "video"
const val EVENT_PAGE_VIEW = "page_view"
const val EVENT_COMMENT_ARTICLE_ID = "comment_article_id"
const val EVENT_ARTICLE_SHARED = "article_shared"
const val EVENT_ARTICLE_SHARED_FOR_ID = "article_shared_for_id"
const val VAL_ARTICLE_SHARED = "article_shared_clicked"
const val EVENT_VIDEO_SHARED = "video_shared"
const val EVENT_VIDEO_SHARED_FOR_ID = "video_shared_for_id"
const val VAL_VIDEO_SHARED = "video_shared_clicked"
/**
 * EVENT_PROFILE and VAL_PROFILE_EVENT share the string "profile" but are independent constants.
 */
const val EVENT_PROFILE = "profile"
const val VAL_PROFILE_EVENT = "profile"
const val EVENT_LOGIN_SCREEN = "login_screen"
const val VAL_LOGIN_EVENT = "login"
const val VAL_LOGGED_IN_EVENT = "logged_in"
const val VAL_LOGGED_OUT_EVENT = "logged_out"
const val EVENT_PROFILE_SCREEN = "profile_screen"
const val EVENT_USER_TYPE = "user_type"
const val EVENT_CATEGORY = "category"
const val VAL_SPONSOR_CLICK_EVENT = "Advertising"
/**
 * This holds the same text as PARAM_EVENT_TYPE, yet the two are separate constants that can drift
 * apart if only one is edited.
 */
const val VAL_SPONSOR_CLICK_EVENT_TYPE = "event_type"
