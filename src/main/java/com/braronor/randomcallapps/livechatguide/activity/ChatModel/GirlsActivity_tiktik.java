/*
 * Builds a fixed in-memory list of twelve guide cards and shows them in one vertical RecyclerView
 * through GuidListAdapter. Each card is a GirlsModel made from its own drawable and three strings:
 * a short title, a one-line tagline and a long text of bullet paragraphs. The list is filled in
 * onCreate before the adapter is set, so the adapter holds all twelve entries from its first
 * layout. The back icon calls onBackPressed, so it follows the same path as the system back key.
 */
package com.braronor.randomcallapps.livechatguide.activity.ChatModel;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braronor.randomcallapps.R;
import com.braronor.randomcallapps.livechatguide.adapetr.GuidListAdapter;
import com.braronor.randomcallapps.livechatguide.model.GirlsModel;

import java.util.ArrayList;

/**
 * Each instance owns its list field. A recreated activity therefore starts from an empty list and
 * adds twelve fresh cards, not twelve more on top of old ones.
 */
public class GirlsActivity_tiktik extends AppCompatActivity {
    /**
     * The list is only appended to in onCreate, in source order. The first card added is index 0
     * and the last is index 11.
     */
    ArrayList<GirlsModel> arrayGirls=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout);
        RecyclerView rvList=findViewById(R.id.rvList);

        // With default settings, LinearLayoutManager stacks the cards in one vertically scrolling
        // column. Without a layout manager, RecyclerView would lay out no items.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing through onBackPressed keeps the icon and the system back key on the same
                // path.
                onBackPressed();
            }
        });
        // Index 0. The long text uses one format throughout: a plain first paragraph, then each
        // later paragraph is joined as "\n" + " ► ...". Because the previous piece already ends in
        // "\n", the two newlines leave one blank line between bullets. For example, "...mobile.\n"
        // + "\n ► Meet..." shows "...mobile.", an empty line, then " ► Meet...".
        arrayGirls.add(new GirlsModel(R.drawable.ic_girls1,"Live Stream","Live Streaming Keeps you ahead", "Welcome to live chat Voov Video App Advice Video chats with anyone in the grouped community whether they’re on mobile.\n" +
                "\n"+ " ► Meet hot girl live-streaming apps, Voov is an app so popular app for live chat in google play store.\n" +
                "\n"+ " ► Live Me is a live stream video app where you can interact with VJs through broadcasting.\n" +
                "\n"+ " ► You can show your talents through live streaming and grow your fan club.\n" +
                "\n"+ " ► You can chat with broadcasters near you and send virtual gifts to grab their attention.\n" +
                "\n"+ " ► All the interaction is real time.\n" +
                "\n"+ " ► Main Features chat and Live Anywhere that you want Free to download and use with smart phone (iPhone or Android) Easy to get started with no profile creation or photos to take.\n" +
                "\n"+ " ► Join and chat together Meet new friends and enjoy with them Lots of Event for everyone celebrities awaiting you Earn money, just exchange your gifts Become a VJ,Dance,Talk,Chat, Earn more income by upgrading star Special live stream private room You can find out this app on google play store. We Recommend it."));
        // Index 1. Its long text is the Hangouts set of paragraphs. The "Girls Video Call" card at
        // index 10 repeats a shortened copy of it, so editing one leaves the other unchanged.
        arrayGirls.add(new GirlsModel(R.drawable.ic_live_video_girl,"Live Video Call","Live Video Call And Chat Guide", "Google Hangouts Google Hangouts is a bit buggy, but an excellent option for individuals who want to organize large, private conference calls, or who want to stream interviews from the video chat function directly to a YouTube channel.\n" +
                "\n"+ " ► For instance, when I helped host the Blog Well Summit online conference series (geared toward health and wellness bloggers and focusing on blog design, branding, and development), we held our live interview panels through Google Hangouts.\n" +
                "\n"+ " ► Our viewers could watch and participate by joining in on YouTube, Google Hangouts, or the Blog Well Summit website (Google owns and operates YouTube, enabling Hangout leaders to link their accounts and stream live Hangouts to YouTube). \n" +
                "\n"+ " ► Hangout leaders can also embed a live stream on any website, as we did with our Blog Well Summit interview panels.\n" +
                "\n"+ " ► Google Hangouts are currently free."));
        // Index 2. This card's long text has twelve paragraphs, the first plain and the other
        // eleven starting with " ► ", so it is among the longest items in the list.
        arrayGirls.add(new GirlsModel(R.drawable.ic_girls2,"Live Video Chat","Live Streaming on Video Call", "Memba Live Video Streaming Chat Dating.\n" +
                "\n"+ " ► We recommend app for live chat today.\n" +
                "\n"+ " ► This app offers a simple way to meet people online. \n" +
                "\n"+ " ► Live Join WIth VJ Hot Girl Streaming. Meet new friend.\n" +
                "\n"+ " ► The best app for joining along with the millions of other daters downloading. \n" +
                "\n"+ " ► You can contact and receive messages for free.\n" +
                "\n"+ " ► Join chat with VJ dance girl, Talk, Chat, Share experience life.\n" +
                "\n"+ " ► Including options such as being notified if someone interest in you.\n" +
                "\n"+ " ► You can make free video calls, voice calls, and send text messages to anyone and get connected with friends and family.\n" +
                "\n"+ " ► Looking for a playmate? Its free to join and set up a profile.\n" +
                "\n"+ " ► You will find the basic information requested on any online dating service, like age preferences, physical attributes, and lifestyle habits.\n" +
                "\n"+ " ► We Recommend it."));
        // Index 3. Its last paragraph ends without a trailing "\n", so no blank line follows the
        // final bullet.
        arrayGirls.add(new GirlsModel(R.drawable.ic_lost_girls,"Lost of Girls","Live Video Call with lots if Girls", "Live video chat app download.Looking for a playmate? If you are lonely and looking for someone chat online live video and talk.\n" +
                "\n"+ " ► We are recommended the best app for streaming live girl chat for android.\n" +
                "\n"+ " ► Discover more and more sexy girl live chat with her or meet nice guy to talk.\n" +
                "\n"+ " ► Today Live video chat very popular in Asian ,Europe and USA.\n" +
                "\n"+ " ► This app will recommended and bring you to the best app for live chat video with single hot girl. \n" +
                "\n"+ " ► Download free video calls and chat for Android.Chat with new friends around you, Join Chat Room, dating and meeting locals, then find their loves!"));
        // Index 4. Several of its paragraphs end with a space before the "\n". That space stays in
        // the displayed text but is not visible.
        arrayGirls.add(new GirlsModel(R.drawable.ic_hotty_girl,"Hotty Girls","Live Video Download Advice", "mogo is a new live video chat social network and that I recommend to download and use it. \n" +
                "\n"+ " ► Super hit live chat app.\n" +
                "\n"+ " ► Today, Download on google play store.Near by meet new friends. \n" +
                "\n"+ " ► This app enables you to find visitors to talk to-you can either join a public chat room.\n" +
                "\n"+ " ► You can send images, videos, animations, voice and video messages to your friends with Video Chat. \n" +
                "\n"+ " ► Get with friends and family on video together, make group video calls, group stickers and messaging.\n" +
                "\n"+ " ► Today start saving money, because you can just connect to friends and family by inviting them to become listed on now. \n" +
                "\n"+ " ► Download Free on google play store.\n" +
                "\n"+ " ► We Recommend it."));
        // Index 5. Its long text is the Skype set of five paragraphs. The "Hot Video Chat" card at
        // index 8 carries the same sentences merged into three paragraphs, so each copy must be
        // edited separately.
        arrayGirls.add(new GirlsModel(R.drawable.ic_girls3,"Sexy Video Call","Gorgeous Looking Girls with call", "Skype is a mostly free video chat, file sharing, and instant-messenger service owned by Microsoft. \n" +
                "\n"+ " ► It’s quite possibly the most used, most well-known one of the bunch. \n" +
                "\n"+ " ► Computer-to-computer calling is free, but if you want to call mobile phones or landlines from your Skype service, you have to pay a fee. \n" +
                "\n"+ " ► For United States customers, these fees range from $3 to $14 per month. \n" +
                "\n"+ " ► I use Skype to host video interviews with guests from around the world for a weekly podcast."));
        // Index 6. Its long text has ten paragraphs in the same bullet format as the other cards,
        // and its content appears in no other card.
        arrayGirls.add(new GirlsModel(R.drawable.ic_girls4,"Beautiful Girls","Anytime Call on Beautiful Girls", "How to Enhance Video Quality Luckily.\n" +
                "\n"+ " ► Enhancing your video quality is surprisingly easy.\n" +
                "\n"+ " ► Use the following tips to wow the person on the other end of the connection-1.\n" +
                "\n"+ " ► Invest in an HD Webcam Low quality, built-in webcams leave you with a grainy, low-light look.\n" +
                "\n"+ " ► A couple of years age my husband and I bought a $99 external HD webcam from Logitech and it vastly improved our video chat clarity.\n" +
                "\n"+ " ► External webcams may not be ideal if you are chatting on a mobile devices, but they are small enough to clip to a laptop or desktop and they can make a real difference in your back tyo a windows or a bright light.\n" +
                "\n"+ " ► When light is shining toward your back and into the camera lens, it makes everything in the foreground that's you show up dark.\n" +
                "\n"+ " ► By turning your computer so you are side-lite or front-lit you can vastly improve your picture.\n" +
                "\n"+ " ► Try to choose a wall or background that offers some contrast without being overly busy-but more importantly, provide space between your body and the background.\n" +
                "\n"+ " ► While we had to rearrange the location of our router, it was well worth it after more than 100 interviews, we haven't lost a single video call."));
        // Index 7. Its long text nearly matches index 0 and index 9; the copies differ only in
        // trailing spaces, in one word's spacing, and in index 9 merging two bullets. Each string
        // is separate, so a change to one does not reach the others.
        arrayGirls.add(new GirlsModel(R.drawable.ic_girls5,"Live Girls","Advice of Chat & Call with Girls", "Welcome to live chat Voov Video App Advice Video chats with anyone in the grouped community whether they’re on mobile.\n" +
                "\n"+ " ► Meet hot girl live-streaming apps, Voov is an app so popular app for live chat in google play store.\n" +
                "\n"+ " ► Live Me is a live stream video app where you can interact with VJs through broadcasting.\n" +
                "\n"+ " ► You can show your talents through live streaming and grow your fan club. \n" +
                "\n"+ " ► You can chat with broadcasters near you and send virtual gifts to grab their attention. \n" +
                "\n"+ " ► All the interaction is real time. \n" +
                "\n"+ " ► Main Features chat and Live Anywhere that you want Free to download and use with smartphone (iPhone or Android) Easy to get started with no profile creation or photos to take.\n" +
                "\n"+ " ► Join and chat together Meet new friends and enjoy with them Lots of Event for everyone celebrities awaiting you Earn money, just exchange your gifts Become a VJ,Dance,Talk,Chat, Earn more income by upgrading star Special live stream private room You can find out this app on google play store. We Recommend it."));
        // Index 8. Each of its two bullets merges two sentences that are separate bullets at index
        // 5.
        arrayGirls.add(new GirlsModel(R.drawable.ic_hot_girl,"Hot Video Chat","Hot Video Chat with of people", "Skype is a mostly free video chat, file sharing, and instant-messenger service owned by Microsoft. \n" +
                "\n"+ " ► It’s quite possibly the most used, most well-known one of the bunch. Computer-to-computer calling is free, but if you want to call mobile phones or landlines from your Skype service, you have to pay a fee. \n" +
                "\n"+ " ► For United States customers, these fees range from $3 to $14 per month. I use Skype to host video interviews with guests from around the world for a weekly podcast."));
        // Index 9. Its sixth paragraph joins "real time." with the "Main Features" sentence that
        // index 0 keeps as its own bullet, so it has one paragraph fewer.
        arrayGirls.add(new GirlsModel(R.drawable.ic_girls6,"Chat with Girls","Random Video Call with Live Chat", "Welcome to live chat Voov Video App Advice Video chats with anyone in the grouped community whether they’re on mobile.\n" +
                "\n"+ " ► Meet hot girl live-streaming apps, Voov is an app so popular app for live chat in google play store. \n" +
                "\n"+ " ► Live Me is a live stream video app where you can interact with VJs through broadcasting. \n" +
                "\n"+ " ► You can show your talents through live streaming and grow your fan club. \n" +
                "\n"+ " ► You can chat with broadcasters near you and send virtual gifts to grab their attention. \n" +
                "\n"+ " ► All the interaction is real time. Main Features chat and Live Anywhere that you want Free to download and use with smartphone (iPhone or Android) Easy to get started with no profile creation or photos to take. \n" +
                "\n"+ " ► Join and chat together Meet new friends and enjoy with them Lots of Event for everyone celebrities awaiting you Earn money, just exchange your gifts Become a VJ,Dance,Talk,Chat, Earn more income by upgrading star Special live stream private room You can find out this app on google play store. We Recommend it."));
        // Index 10. Its text is a three-paragraph cut of the index 1 text. It ends after "Google
        // Hangouts" with no trailing newline.
        arrayGirls.add(new GirlsModel(R.drawable.ic_girls7,"Girls Video Call","Meet Boys & Girls on Video Call", "You want to stream interviews from the video chat function directly to a YouTube channel.\n" +
                "\n"+ " ► For instance, when I helped host the Blog Well Summit online conference series (geared toward health and wellness bloggers and focusing on blog design, branding, and development), we held our live interview panels through Google Hangouts.\n" +
                "\n"+"► Our viewers could watch and participate by joining in on YouTube, Google Hangouts"));
        // Index 11, the last card. Its fourth paragraph combines two sentence groups that appear
        // separately in the index 3 text.
        arrayGirls.add(new GirlsModel(R.drawable.ic_girls8,"Cool Girls Chats","Free Video App for Call & Chat", "Cool girls chats are anyone in the grouped community whether they’re on mobile.\n" +
                "\n"+ " ► Meet hot girl live-streaming apps.We are chat online live chat.\n" +
                "\n"+ " ► Meet the cool girls in this app and live streaming this app and visitor, are friendly share with images and text messages are send with friend that's ,so you are connected tio the hot cool girls and live chats.\n" +
                "\n"+ " ► Chat with new friends around you, Join Chat Room, dating and meeting locals, then find their loves! You can download this app and enjoying with hot, cool, sexy girls connecting to this app and enjoy to life."));
        // The adapter is set only after all twelve adds and receives this activity as its context,
        // so the first layout already shows the full list.
        rvList.setAdapter(new GuidListAdapter(this,arrayGirls));
    }
}
