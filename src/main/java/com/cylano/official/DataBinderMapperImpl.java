/*
 * Resolves which data-binding class to build for an inflated layout, and translates between layout
 * tags, layout resource IDs and binding-variable names. A static SparseIntArray maps each layout
 * resource ID to a local constant from 1 to 34. getDataBinder switches on that constant, then
 * compares the root view's tag string to choose between the default class and, where one exists,
 * the sw600dp class for the same layout. getLayoutId does the reverse lookup from tag string to
 * resource ID, and convertBrIdToString turns a variable index into its name. Every table is filled
 * once in a static initializer and only read after that.
 */
package com.cylano.official;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.databinding.EmptyVideoBindingImpl;
import com.cylano.official.databinding.FragmentArsenalHospitalityBindingImpl;
import com.cylano.official.databinding.FragmentMatchesBindingImpl;
import com.cylano.official.databinding.FragmentMenuBindingImpl;
import com.cylano.official.databinding.FragmentPlayerProfileBindingImpl;
import com.cylano.official.databinding.FragmentPlayerStatsBindingImpl;
import com.cylano.official.databinding.FragmentSettingsBindingImpl;
import com.cylano.official.databinding.GoogleAdFixtureBindingImpl;
import com.cylano.official.databinding.ItemChantBindingImpl;
import com.cylano.official.databinding.ItemFirstTeamPlayerBindingImpl;
import com.cylano.official.databinding.ItemHeroArticleListBindingImpl;
import com.cylano.official.databinding.ItemHeroArticleListBindingSw600dpImpl;
import com.cylano.official.databinding.ItemHighlightVideoBindingImpl;
import com.cylano.official.databinding.ItemInjuredPlayerBindingImpl;
import com.cylano.official.databinding.ItemMatchNewsHeaderBindingImpl;
import com.cylano.official.databinding.ItemMostPopularVideoBindingImpl;
import com.cylano.official.databinding.ItemNewsHeaderBindingImpl;
import com.cylano.official.databinding.ItemNewsListBindingImpl;
import com.cylano.official.databinding.ItemNewsListBindingSw600dpImpl;
import com.cylano.official.databinding.ItemNewsListHeaderArticleBindingImpl;
import com.cylano.official.databinding.ItemNewsListHeaderArticleBindingSw600dpImpl;
import com.cylano.official.databinding.ItemPlayerPositionHeaderBindingImpl;
import com.cylano.official.databinding.ItemPlayerStatsBindingImpl;
import com.cylano.official.databinding.ItemPlayerVideoBindingImpl;
import com.cylano.official.databinding.ItemPlaylistHeroBindingImpl;
import com.cylano.official.databinding.ItemPlaylistHeroBindingSw600dpImpl;
import com.cylano.official.databinding.ItemProductListBindingImpl;
import com.cylano.official.databinding.ItemVideoHeaderBindingImpl;
import com.cylano.official.databinding.ItemVideoHeroBindingImpl;
import com.cylano.official.databinding.ItemVideoHeroBindingSw600dpImpl;
import com.cylano.official.databinding.ItemVideoListArticleBindingImpl;
import com.cylano.official.databinding.ItemVideoListArticleBindingSw600dpImpl;
import com.cylano.official.databinding.ItemVideoListArticleLargeBindingImpl;
import com.cylano.official.databinding.ItemVideoListArticleLargeBindingSw600dpImpl;
import com.cylano.official.databinding.ItemVideoNewsBindingImpl;
import com.cylano.official.databinding.ItemVideoNewsBindingSw600dpImpl;
import com.cylano.official.databinding.ItemVideoPlaylistListBindingImpl;
import com.cylano.official.databinding.ItemVideoRecommendedBindingImpl;
import com.cylano.official.databinding.ItemVideoRecommendedBindingSw600dpImpl;
import com.cylano.official.databinding.ItemWidgetResultBindingImpl;
import com.cylano.official.databinding.ItemWidgetResultBindingSw600dpImpl;
import com.cylano.official.databinding.LayoutAccountBindingImpl;
import com.cylano.official.databinding.LayoutSettingsBindingImpl;
import com.cylano.official.databinding.ModuleHomeGoogleAdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any number of instances can serve lookups at once. All state lives
 * in static tables that are written only during class initialization.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 on purpose: SparseIntArray.get returns 0 for a missing key, so
   * 0 can only mean the layout is unknown here.
   */
  private static final int LAYOUT_EMPTYVIDEO = 1;

  private static final int LAYOUT_FRAGMENTARSENALHOSPITALITY = 2;

  private static final int LAYOUT_FRAGMENTMATCHES = 3;

  private static final int LAYOUT_FRAGMENTMENU = 4;

  private static final int LAYOUT_FRAGMENTPLAYERPROFILE = 5;

  private static final int LAYOUT_FRAGMENTPLAYERSTATS = 6;

  private static final int LAYOUT_FRAGMENTSETTINGS = 7;

  private static final int LAYOUT_GOOGLEADFIXTURE = 8;

  private static final int LAYOUT_ITEMCHANT = 9;

  private static final int LAYOUT_ITEMFIRSTTEAMPLAYER = 10;

  private static final int LAYOUT_ITEMHEROARTICLELIST = 11;

  private static final int LAYOUT_ITEMHIGHLIGHTVIDEO = 12;

  private static final int LAYOUT_ITEMINJUREDPLAYER = 13;

  private static final int LAYOUT_ITEMMATCHNEWSHEADER = 14;

  private static final int LAYOUT_ITEMMOSTPOPULARVIDEO = 15;

  private static final int LAYOUT_ITEMNEWSHEADER = 16;

  private static final int LAYOUT_ITEMNEWSLIST = 17;

  private static final int LAYOUT_ITEMNEWSLISTHEADERARTICLE = 18;

  private static final int LAYOUT_ITEMPLAYERPOSITIONHEADER = 19;

  private static final int LAYOUT_ITEMPLAYERSTATS = 20;

  private static final int LAYOUT_ITEMPLAYERVIDEO = 21;

  private static final int LAYOUT_ITEMPLAYLISTHERO = 22;

  private static final int LAYOUT_ITEMPRODUCTLIST = 23;

  private static final int LAYOUT_ITEMVIDEOHEADER = 24;

  private static final int LAYOUT_ITEMVIDEOHERO = 25;

  private static final int LAYOUT_ITEMVIDEOLISTARTICLE = 26;

  private static final int LAYOUT_ITEMVIDEOLISTARTICLELARGE = 27;

  private static final int LAYOUT_ITEMVIDEONEWS = 28;

  private static final int LAYOUT_ITEMVIDEOPLAYLISTLIST = 29;

  private static final int LAYOUT_ITEMVIDEORECOMMENDED = 30;

  private static final int LAYOUT_ITEMWIDGETRESULT = 31;

  private static final int LAYOUT_LAYOUTACCOUNT = 32;

  private static final int LAYOUT_LAYOUTSETTINGS = 33;

  /**
   * The highest constant is 34, which equals both the number of lookup entries and the number of
   * switch cases in the single-view getDataBinder.
   */
  private static final int LAYOUT_MODULEHOMEGOOGLEAD = 34;

  /**
   * The initial capacity of 34 matches the 34 puts below, so the array never grows. Keys are
   * layout resource IDs and values are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each layout that has an sw600dp variant still has one resource ID, so one entry here covers
    // both variants. The tag check in getDataBinder tells the two apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.empty_video, LAYOUT_EMPTYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.fragment_arsenal_hospitality, LAYOUT_FRAGMENTARSENALHOSPITALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.fragment_matches, LAYOUT_FRAGMENTMATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.fragment_player_profile, LAYOUT_FRAGMENTPLAYERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.fragment_player_stats, LAYOUT_FRAGMENTPLAYERSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.google_ad_fixture, LAYOUT_GOOGLEADFIXTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_chant, LAYOUT_ITEMCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_first_team_player, LAYOUT_ITEMFIRSTTEAMPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_hero_article_list, LAYOUT_ITEMHEROARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_highlight_video, LAYOUT_ITEMHIGHLIGHTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_injured_player, LAYOUT_ITEMINJUREDPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_match_news_header, LAYOUT_ITEMMATCHNEWSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_most_popular_video, LAYOUT_ITEMMOSTPOPULARVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_news_header, LAYOUT_ITEMNEWSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_news_list, LAYOUT_ITEMNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_news_list_header_article, LAYOUT_ITEMNEWSLISTHEADERARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_player_position_header, LAYOUT_ITEMPLAYERPOSITIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_player_stats, LAYOUT_ITEMPLAYERSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_player_video, LAYOUT_ITEMPLAYERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_playlist_hero, LAYOUT_ITEMPLAYLISTHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_video_header, LAYOUT_ITEMVIDEOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_video_hero, LAYOUT_ITEMVIDEOHERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_video_list_article, LAYOUT_ITEMVIDEOLISTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_video_list_article_large, LAYOUT_ITEMVIDEOLISTARTICLELARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_video_news, LAYOUT_ITEMVIDEONEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_video_playlist_list, LAYOUT_ITEMVIDEOPLAYLISTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_video_recommended, LAYOUT_ITEMVIDEORECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.item_widget_result, LAYOUT_ITEMWIDGETRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.layout_account, LAYOUT_LAYOUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.layout_settings, LAYOUT_LAYOUTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylano.official.R.layout.module_home_google_ad, LAYOUT_MODULEHOMEGOOGLEAD);
  }

  /**
   * Returns a binding object for a single-root view, or null when layoutId is not one of the 34
   * layouts in the table. A known layout whose view has no tag, or has a tag that matches none of
   * the expected strings, throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss yields 0, which fails the check below and falls through to the final null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an unknown layoutId returns null even
      // when the view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each value the table can produce, 1 through 34, has a case below, and each case either
      // returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_EMPTYVIDEO: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // different spelling or folder, never matches and the exception below is thrown.
          if ("layout/empty_video_0".equals(tag)) {
            return new EmptyVideoBindingImpl(component, view);
          }
          // The message includes the tag that was received, which helps show whether the view came
          // from a different layout or a different resource folder.
          throw new IllegalArgumentException("The tag for empty_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARSENALHOSPITALITY: {
          if ("layout/fragment_arsenal_hospitality_0".equals(tag)) {
            return new FragmentArsenalHospitalityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_arsenal_hospitality is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHES: {
          if ("layout/fragment_matches_0".equals(tag)) {
            return new FragmentMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_matches is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERPROFILE: {
          if ("layout/fragment_player_profile_0".equals(tag)) {
            return new FragmentPlayerProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERSTATS: {
          if ("layout/fragment_player_stats_0".equals(tag)) {
            return new FragmentPlayerStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_GOOGLEADFIXTURE: {
          if ("layout/google_ad_fixture_0".equals(tag)) {
            return new GoogleAdFixtureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for google_ad_fixture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANT: {
          if ("layout/item_chant_0".equals(tag)) {
            return new ItemChantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIRSTTEAMPLAYER: {
          if ("layout/item_first_team_player_0".equals(tag)) {
            return new ItemFirstTeamPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_first_team_player is invalid. Received: " + tag);
        }
        // This layout has two variants. For example, a view from the sw600dp folder carries
        // "layout-sw600dp/item_hero_article_list_0", fails the first comparison, matches the
        // second, and gets the Sw600dp class.
        case  LAYOUT_ITEMHEROARTICLELIST: {
          if ("layout/item_hero_article_list_0".equals(tag)) {
            return new ItemHeroArticleListBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_hero_article_list_0".equals(tag)) {
            return new ItemHeroArticleListBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hero_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHIGHLIGHTVIDEO: {
          if ("layout/item_highlight_video_0".equals(tag)) {
            return new ItemHighlightVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_highlight_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINJUREDPLAYER: {
          if ("layout/item_injured_player_0".equals(tag)) {
            return new ItemInjuredPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_injured_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHNEWSHEADER: {
          if ("layout/item_match_news_header_0".equals(tag)) {
            return new ItemMatchNewsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_news_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOSTPOPULARVIDEO: {
          if ("layout/item_most_popular_video_0".equals(tag)) {
            return new ItemMostPopularVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_most_popular_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSHEADER: {
          if ("layout/item_news_header_0".equals(tag)) {
            return new ItemNewsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSLIST: {
          if ("layout/item_news_list_0".equals(tag)) {
            return new ItemNewsListBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_news_list_0".equals(tag)) {
            return new ItemNewsListBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSLISTHEADERARTICLE: {
          // Here the sw600dp check comes first, unlike the case above. The two tag strings differ,
          // so the order of checks does not change which class is returned.
          if ("layout-sw600dp/item_news_list_header_article_0".equals(tag)) {
            return new ItemNewsListHeaderArticleBindingSw600dpImpl(component, view);
          }
          if ("layout/item_news_list_header_article_0".equals(tag)) {
            return new ItemNewsListHeaderArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_list_header_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERPOSITIONHEADER: {
          if ("layout/item_player_position_header_0".equals(tag)) {
            return new ItemPlayerPositionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_position_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERSTATS: {
          if ("layout/item_player_stats_0".equals(tag)) {
            return new ItemPlayerStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYERVIDEO: {
          if ("layout/item_player_video_0".equals(tag)) {
            return new ItemPlayerVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTHERO: {
          // The order does not matter here either. Each tag matches at most one literal, so
          // exactly one constructor or the exception is reached.
          if ("layout-sw600dp/item_playlist_hero_0".equals(tag)) {
            return new ItemPlaylistHeroBindingSw600dpImpl(component, view);
          }
          if ("layout/item_playlist_hero_0".equals(tag)) {
            return new ItemPlaylistHeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_hero is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTLIST: {
          if ("layout/item_product_list_0".equals(tag)) {
            return new ItemProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOHEADER: {
          if ("layout/item_video_header_0".equals(tag)) {
            return new ItemVideoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOHERO: {
          if ("layout-sw600dp/item_video_hero_0".equals(tag)) {
            return new ItemVideoHeroBindingSw600dpImpl(component, view);
          }
          if ("layout/item_video_hero_0".equals(tag)) {
            return new ItemVideoHeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_hero is invalid. Received: " + tag);
        }
        // Both the regular and the large list-article layouts have a default and an sw600dp class.
        // A tag from the wrong one of the two layouts lands in the other case's throw, because the
        // names differ.
        case  LAYOUT_ITEMVIDEOLISTARTICLE: {
          if ("layout/item_video_list_article_0".equals(tag)) {
            return new ItemVideoListArticleBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_video_list_article_0".equals(tag)) {
            return new ItemVideoListArticleBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_list_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLISTARTICLELARGE: {
          if ("layout/item_video_list_article_large_0".equals(tag)) {
            return new ItemVideoListArticleLargeBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_video_list_article_large_0".equals(tag)) {
            return new ItemVideoListArticleLargeBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_list_article_large is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEONEWS: {
          if ("layout-sw600dp/item_video_news_0".equals(tag)) {
            return new ItemVideoNewsBindingSw600dpImpl(component, view);
          }
          if ("layout/item_video_news_0".equals(tag)) {
            return new ItemVideoNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPLAYLISTLIST: {
          if ("layout/item_video_playlist_list_0".equals(tag)) {
            return new ItemVideoPlaylistListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_playlist_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEORECOMMENDED: {
          if ("layout-sw600dp/item_video_recommended_0".equals(tag)) {
            return new ItemVideoRecommendedBindingSw600dpImpl(component, view);
          }
          if ("layout/item_video_recommended_0".equals(tag)) {
            return new ItemVideoRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_recommended is invalid. Received: " + tag);
        }
        // The last two-variant layout. Ten layouts in all have sw600dp classes, and that count
        // plus the 34 default tags gives the 44 entries of the tag table at the end of this class.
        case  LAYOUT_ITEMWIDGETRESULT: {
          if ("layout/item_widget_result_0".equals(tag)) {
            return new ItemWidgetResultBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_widget_result_0".equals(tag)) {
            return new ItemWidgetResultBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_widget_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACCOUNT: {
          if ("layout/layout_account_0".equals(tag)) {
            return new LayoutAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGS: {
          if ("layout/layout_settings_0".equals(tag)) {
            return new LayoutSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEHOMEGOOGLEAD: {
          if ("layout/module_home_google_ad_0".equals(tag)) {
            return new ModuleHomeGoogleAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_home_google_ad is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, when this mapper has no entry for
    // layoutId.
    return null;
  }

  /**
   * This overload is for a layout inflated as several root views. It rejects a null or empty array
   * first, so views[0] below is always present.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as in the single-view method, with the same rule: a miss returns null
    // without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for null. The other views in the array are
      // never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels. For any layout in the table, a tagged first view leads to
      // the null return below, and an untagged one leads to the exception above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its layout resource ID, returning 0 for a null tag or an
   * unknown one. Both variant tags give the same ID. For example, "layout/item_news_list_0" and
   * "layout-sw600dp/item_news_list_0" both return R.layout.item_news_list.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first because a HashMap lookup with a null key would otherwise be
    // attempted. It also keeps the result 0, the same as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed Integer is null on a miss. The check avoids an unboxing NullPointerException and
    // turns a miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a variable index, or null for any index outside 0 to 7, because
   * SparseArray.get returns null for missing keys. For example, 4 gives "player" and 8 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list holding one new mapper from the library's base adapters package. The
   * runtime can then consult that mapper as well as this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below. A fresh list and mapper are created
    // on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class. By Java's class-initialization rules, its table is filled the first
   * time sKeys is read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 matches the eight contiguous indices 0 to 7 filled below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // The names are stored by integer position, so changing an index here changes the name that
      // convertBrIdToString reports for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "compStats");
      sKeys.put(2, "date");
      sKeys.put(3, "news");
      sKeys.put(4, "player");
      sKeys.put(5, "position");
      sKeys.put(6, "video");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * A separate holder that is filled lazily on the first getLayoutId call. Its keys are the exact
   * tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 44 entries: one tag for each of the 34 layouts, plus 10 sw600dp tags. A HashMap given
     * capacity 44 rounds up to 64 buckets, and with the default 0.75 load factor its resize
     * threshold is 48, so all 44 puts fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each tag here must be spelled the same as the literal tested in getDataBinder. Adding a
      // layout means adding its constant, its resource-ID entry, its switch case and its tag
      // entries together. Otherwise one direction of the lookup would miss it.
      sKeys.put("layout/empty_video_0", com.cylano.official.R.layout.empty_video);
      sKeys.put("layout/fragment_arsenal_hospitality_0", com.cylano.official.R.layout.fragment_arsenal_hospitality);
      sKeys.put("layout/fragment_matches_0", com.cylano.official.R.layout.fragment_matches);
      sKeys.put("layout/fragment_menu_0", com.cylano.official.R.layout.fragment_menu);
      sKeys.put("layout/fragment_player_profile_0", com.cylano.official.R.layout.fragment_player_profile);
      sKeys.put("layout/fragment_player_stats_0", com.cylano.official.R.layout.fragment_player_stats);
      sKeys.put("layout/fragment_settings_0", com.cylano.official.R.layout.fragment_settings);
      sKeys.put("layout/google_ad_fixture_0", com.cylano.official.R.layout.google_ad_fixture);
      sKeys.put("layout/item_chant_0", com.cylano.official.R.layout.item_chant);
      sKeys.put("layout/item_first_team_player_0", com.cylano.official.R.layout.item_first_team_player);
      sKeys.put("layout/item_hero_article_list_0", com.cylano.official.R.layout.item_hero_article_list);
      // The sw600dp tag maps to the same resource ID as the default tag on the line above, so the
      // reverse lookup cannot tell the two variants apart.
      sKeys.put("layout-sw600dp/item_hero_article_list_0", com.cylano.official.R.layout.item_hero_article_list);
      sKeys.put("layout/item_highlight_video_0", com.cylano.official.R.layout.item_highlight_video);
      sKeys.put("layout/item_injured_player_0", com.cylano.official.R.layout.item_injured_player);
      sKeys.put("layout/item_match_news_header_0", com.cylano.official.R.layout.item_match_news_header);
      sKeys.put("layout/item_most_popular_video_0", com.cylano.official.R.layout.item_most_popular_video);
      sKeys.put("layout/item_news_header_0", com.cylano.official.R.layout.item_news_header);
      sKeys.put("layout/item_news_list_0", com.cylano.official.R.layout.item_news_list);
      sKeys.put("layout-sw600dp/item_news_list_0", com.cylano.official.R.layout.item_news_list);
      // Put order does not matter in a HashMap. The sw600dp entry coming before the default one
      // here has no effect on lookups.
      sKeys.put("layout-sw600dp/item_news_list_header_article_0", com.cylano.official.R.layout.item_news_list_header_article);
      sKeys.put("layout/item_news_list_header_article_0", com.cylano.official.R.layout.item_news_list_header_article);
      sKeys.put("layout/item_player_position_header_0", com.cylano.official.R.layout.item_player_position_header);
      sKeys.put("layout/item_player_stats_0", com.cylano.official.R.layout.item_player_stats);
      sKeys.put("layout/item_player_video_0", com.cylano.official.R.layout.item_player_video);
      sKeys.put("layout-sw600dp/item_playlist_hero_0", com.cylano.official.R.layout.item_playlist_hero);
      sKeys.put("layout/item_playlist_hero_0", com.cylano.official.R.layout.item_playlist_hero);
      sKeys.put("layout/item_product_list_0", com.cylano.official.R.layout.item_product_list);
      sKeys.put("layout/item_video_header_0", com.cylano.official.R.layout.item_video_header);
      sKeys.put("layout-sw600dp/item_video_hero_0", com.cylano.official.R.layout.item_video_hero);
      sKeys.put("layout/item_video_hero_0", com.cylano.official.R.layout.item_video_hero);
      sKeys.put("layout/item_video_list_article_0", com.cylano.official.R.layout.item_video_list_article);
      sKeys.put("layout-sw600dp/item_video_list_article_0", com.cylano.official.R.layout.item_video_list_article);
      sKeys.put("layout/item_video_list_article_large_0", com.cylano.official.R.layout.item_video_list_article_large);
      sKeys.put("layout-sw600dp/item_video_list_article_large_0", com.cylano.official.R.layout.item_video_list_article_large);
      sKeys.put("layout-sw600dp/item_video_news_0", com.cylano.official.R.layout.item_video_news);
      sKeys.put("layout/item_video_news_0", com.cylano.official.R.layout.item_video_news);
      sKeys.put("layout/item_video_playlist_list_0", com.cylano.official.R.layout.item_video_playlist_list);
      sKeys.put("layout-sw600dp/item_video_recommended_0", com.cylano.official.R.layout.item_video_recommended);
      sKeys.put("layout/item_video_recommended_0", com.cylano.official.R.layout.item_video_recommended);
      sKeys.put("layout/item_widget_result_0", com.cylano.official.R.layout.item_widget_result);
      sKeys.put("layout-sw600dp/item_widget_result_0", com.cylano.official.R.layout.item_widget_result);
      sKeys.put("layout/layout_account_0", com.cylano.official.R.layout.layout_account);
      sKeys.put("layout/layout_settings_0", com.cylano.official.R.layout.layout_settings);
      // The last of the 44 puts. After this block finishes, the map is only read, never written.
      sKeys.put("layout/module_home_google_ad_0", com.cylano.official.R.layout.module_home_google_ad);
    }
  }
}
