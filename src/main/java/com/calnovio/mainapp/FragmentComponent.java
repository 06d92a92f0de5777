package com.calnovio.mainapp;

import com.calnovio.mainapp.aidraw.presentation.draw.AIDrawNewFragmentInjector;
import com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawHistorySearchFragmentEntryPoint;
import com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawWorksListFragmentEntryPoint;
import com.calnovio.mainapp.aimusic.presentation.AIMusicHomeFragmentInjector;
import com.calnovio.mainapp.aimusic.presentation.AIMusicHotMainFragmentInjector;
import com.calnovio.mainapp.aimusic.presentation.AIMusicListFragmentInjector;
import com.calnovio.mainapp.aimusic.presentation.AIMusicMusicLibFragmentInjector;
import com.calnovio.mainapp.aimusic.presentation.AIMusicNewListFragmentInjector;
import com.calnovio.mainapp.bindPhone.BindTelephoneFragmentInjector;
import com.calnovio.mainapp.bindPhone.OneKeyBindFragmentInjector;
import com.calnovio.mainapp.home.presentation.creator.creatorcontent.ArticleResultFragmentEntryPoint;
import com.calnovio.mainapp.home.presentation.inspiration.search.InspirationSearchResultEntryPoint;
import com.calnovio.mainapp.setting.SettingsAccountFragmentInjector;
import com.calnovio.mainapp.setting.SettingsNoticeFragmentInjector;
import com.calnovio.mainapp.setting.SettingsPrivacyFragmentInjector;

import dagger.Subcomponent;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment-scoped subcomponent. Each entry point or injector interface listed here gives one
 * fragment its injection method. A fragment that is added without its interface here has nothing
 * to inject it through this component. Objects in this scope are shared only within one fragment
 * instance.
 */
@FragmentScoped
@Subcomponent
public abstract class FragmentComponent implements com.calnovio.mainapp.aichat.presentation.assistant.AssistantChatFragmentEntryPoint,
        com.calnovio.mainapp.aichat.presentation.newchat.BxtChatFragmentEntryPoint,
        com.calnovio.mainapp.aichat.presentation.creator.CreatorChatFragmentEntryPoint,
        com.calnovio.mainapp.aichat.presentation.history.AIChatHistoryFragmentEntryPoint,
        com.calnovio.mainapp.aichat.presentation.history.AIChatHistorySearchFragmentEntryPoint,
        com.calnovio.mainapp.aichat.presentation.history.HistoryChatFragmentEntryPoint,
        com.calnovio.mainapp.aichat.presentation.voice.AIChatSpeechFragmentInjector, AIDrawNewFragmentInjector,
        com.calnovio.mainapp.aidraw.presentation.history.AIDrawHistoryFragmentEntryPoint,
        com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawFavoriteListFragmentEntryPoint,
        com.calnovio.mainapp.aidraw.presentation.history.list.AIDrawHistoryListFragmentEntryPoint,
        AIDrawHistorySearchFragmentEntryPoint, AIDrawWorksListFragmentEntryPoint,
        com.calnovio.mainapp.aimusic.presentation.AIMusicDiscoverFragmentInjector,
        com.calnovio.mainapp.aimusic.presentation.AIMusicFragmentInjector, AIMusicHomeFragmentInjector,
        AIMusicHotMainFragmentInjector, AIMusicListFragmentInjector, AIMusicMusicLibFragmentInjector,
        AIMusicNewListFragmentInjector, com.calnovio.mainapp.aivideo.presentation.AIVideoFragmentInjector,
        BindTelephoneFragmentInjector, OneKeyBindFragmentInjector,
        com.calnovio.mainapp.home.presentation.apply.ApplyFragmentEntryPoint,
        com.calnovio.mainapp.home.presentation.assistant.AddAssistantEntryPoint,
        com.calnovio.mainapp.home.presentation.assistant.AssistantEntryPoint,
        com.calnovio.mainapp.home.presentation.assistant.AssistantTagEntryPoint,
        com.calnovio.mainapp.home.presentation.creator.CreatorFragmentEntryPoint,
        com.calnovio.mainapp.home.presentation.creator.CreatorTabFragmentEntryPoint,
        com.calnovio.mainapp.home.presentation.creator.creatorcontent.AIDrawFragmentEntryPoint,
        com.calnovio.mainapp.home.presentation.creator.creatorcontent.AIDrawListFragmentEntryPoint,
        com.calnovio.mainapp.home.presentation.creator.creatorcontent.ArticleListFragmentEntryPoint,
        ArticleResultFragmentEntryPoint, com.calnovio.mainapp.home.presentation.home.HomeDrawerFragmentEntryPoint,
        com.calnovio.mainapp.home.presentation.home.HomeFragmentEntryPoint,
        com.calnovio.mainapp.home.presentation.inspiration.InspirationFragmentEntryPoint,
        com.calnovio.mainapp.home.presentation.inspiration.chat.InspirationChatEntryPoint,
        com.calnovio.mainapp.home.presentation.inspiration.chat.InspirationChatListEntryPoint,
        com.calnovio.mainapp.home.presentation.inspiration.chat.InspirationChatTabEntryPoint,
        com.calnovio.mainapp.home.presentation.inspiration.draw.InspirationDrawEntryPoint,
        com.calnovio.mainapp.home.presentation.inspiration.draw.InspirationDrawListEntryPoint,
        com.calnovio.mainapp.home.presentation.inspiration.draw.InspirationDrawTabEntryPoint,
        com.calnovio.mainapp.home.presentation.inspiration.search.InspirationChatSearchEntryPoint,
        InspirationSearchResultEntryPoint,
        com.calnovio.mainapp.home.presentation.learning.LearningCenterEntryPoint,
        com.calnovio.mainapp.home.presentation.learning.LearningCenterNew2EntryPoint,
        com.calnovio.mainapp.home.presentation.learning.LearningCenterNewEntryPoint,
        com.calnovio.mainapp.home.presentation.learning.community.LearningCenterCommunityEntryPoint,
        com.calnovio.mainapp.home.presentation.learning.list.chat.LearningCenterChatEntryPoint,
        com.calnovio.mainapp.home.presentation.learning.list.classlist.LearningCenterClassListEntryPoint,
        com.calnovio.mainapp.home.presentation.learning.list.classlist.LearningCenterMyClassListEntryPoint,
        com.calnovio.mainapp.home.presentation.learning.list.draw.LearningCenterDrawMJEntryPoint,
        com.calnovio.mainapp.home.presentation.learning.list.draw.LearningCenterDrawSDEntryPoint,
        com.calnovio.mainapp.home.presentation.learning.list.imglist.LearningCenterDetailFragmentComponent,
        com.calnovio.mainapp.home.presentation.search.SearchFragmentComponent,
        com.calnovio.mainapp.redpacket.presentation.BroughtRedPacketEntryPoint,
        com.calnovio.mainapp.redpacket.presentation.RedPacketCoverListEntryPoint,
        com.calnovio.mainapp.setting.AboutUsFragmentInjector, com.calnovio.mainapp.setting.AddTeacherFragmentInjector,
        com.calnovio.mainapp.setting.ComplainFragmentInjector, SettingsAccountFragmentInjector,
        com.calnovio.mainapp.setting.SettingsFragmentInjector, SettingsPrivacyFragmentInjector,
        SettingsNoticeFragmentInjector, com.calnovio.mainapp.setting.customerservice.CustomerServiceFragmentInjector,
        com.calnovio.mainapp.setting.distribution.DistributionFragmentInjector,
        com.calnovio.mainapp.setting.distribution.DistributionIntroduceFragmentInjector,
        com.calnovio.mainapp.setting.lingli.LingliBuyFragmentEntryPoint,
        com.calnovio.mainapp.setting.lingli.LingliHistoryFragmentEntryPoint,
        com.calnovio.mainapp.setting.vipcode.VipCodeBuyFragmentEntryPoint,
        com.calnovio.mainapp.subscription.ClassOutlineFragmentEntryPoint,
        com.calnovio.mainapp.subscription.FinalSaleFragmentEntryPoint,
        com.calnovio.mainapp.subscription.SubscriptionFragmentEntryPoint, dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
