/*
 * Lists a season's episodes inside the player and starts playback of the one the user picks.
 * onBindViewHolder fills each row and attaches resume progress, taken from the local store through
 * LiveData or from the remote repository through RxJava, depending on the resumeOffline setting. A
 * row click is handed to EpisodeItemClickListener. EpisodeViewHolder.playEpisode then shows a
 * server dialog, opens an embed screen, resolves the link or plays the first stream directly.
 * startPlayback gives the player activity a MediaLinkFactory built from the episode, the stream
 * and the player's current settings. It then records the episode as currentDownload and runs a
 * CallbackDispatcher off the main thread.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;
import com.elsator.ui.search.CallbackDispatcher;

import java.util.List;

import api.model.MediaLinkFactory;
import app.catalog.ItemManager;
import app.databinding.EpisodeItemBinding;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;
import app.ui.handlers.ResultObserver;
import app.ui.handlers2.EpisodeItemClickListener;
import app.util2.AppConstants;
import app.util2.AppUtils;
import media.SerieItem;
import model2.Episode;
import model2.StreamSource;
import player.PlayerController;
import resolver.LinkResolver;

public final class StreamListAdapter extends ServerPickerPresenter {

    /**
     * Typed as PlayerHost, but the constructor only accepts the player activity, and playEpisode
     * casts it back.
     */
    public final PlayerHost playerActivity;
    public final String showId;
    public final String seasonNumber;
    public final String showPoster;
    public final String showLink;
    public final AppSettings configHolder;
    public final AdManager userHolder;
    public final AppSettings2 settingsHolder;
    public final ItemManager viewModelHolder;
    /**
     * Cast to the player activity in onBindViewHolder and startPlayback, so it must be that
     * activity and not an application context.
     */
    public final Context context;

    /**
     * The SerieItem built by the most recent startPlayback; null until the first playback.
     */
    public SerieItem currentDownload;

    /**
     * Collects the background tasks that startPlayback queues.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * May stay null, which getItemCount reports as 0; it must be set before any row is bound.
     */
    public List<Episode> episodes;

    public StreamListAdapter(String showId, String seasonNumber, String showPoster, String showLink, EasyPlexMainPlayer playerActivity, AppSettings configHolder, AppSettings2 settingsHolder, AdManager userHolder, ItemManager viewModelHolder, Context context) {

        this.showId = showId;
        this.seasonNumber = seasonNumber;
        this.showPoster = showPoster;
        this.showLink = showLink;
        this.playerActivity = playerActivity;
        this.configHolder = configHolder;
        this.settingsHolder = settingsHolder;
        this.userHolder = userHolder;
        this.viewModelHolder = viewModelHolder;
        this.context = context;
        // The base (ServerPickerPresenter) fields the server-pick listeners read.
        super.context = context;
        super.settings = configHolder;
    }

    @Override
    public final int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView _render) {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder epsHld = (EpisodeViewHolder) holder;
        StreamListAdapter strLstAd = this;
        List<Episode> epiLst = strLstAd.episodes;
        Episode episode = epiLst.get(position);

        ItemManager viewmInst = strLstAd.viewModelHolder;
        Episode lisItemSeason = episode;

        Context cntxt = strLstAd.context;
        EpisodeItemBinding btHld = epsHld.binding;

        AppUtils.loadImage(cntxt, btHld.coverImage, lisItemSeason.getStillPath());
        btHld.titleText.setText(lisItemSeason.getName());
        String st = lisItemSeason.getEpisodeNumber() + " -";
        btHld.numberText.setText(st);

        btHld.overviewText.setText(lisItemSeason.getOverview());

        AppSettings2 settingsPrefs = strLstAd.settingsHolder;

        // A value of 1 reads progress from the local store. Any other value asks the remote
        // repository for each row, keyed by the episode's tmdb id and the profile id.
        int strVid = settingsPrefs.loadConfig().getResumeOffline();

        // A recycled row may still observe the previous episode's LiveData. Detaching it first
        // stops that observer from writing old progress into the new row.
        if (epsHld.resumeData != null) {
            epsHld.resumeData.removeObserver(epsHld.resumeObserver);
            epsHld.resumeData = null;
        }

        if (strVid == 1) {
            int intIdTmdb = lisItemSeason.getTmdbId();
            EasyPlexMainPlayer epMain = (EasyPlexMainPlayer) cntxt;

            // The store's LiveData is observed with the activity as lifecycle owner, so updates
            // stop once the activity is destroyed. The holder keeps the pair so the detach above
            // can remove it later.
            ResultObserver resObs = new ResultObserver(2, epsHld, lisItemSeason);
            epsHld.resumeData = viewmInst.store.findById(intIdTmdb);
            epsHld.resumeObserver = resObs;
            epsHld.resumeData.observe(epMain, resObs);
        } else {
            String episodeTmdbId = String.valueOf(lisItemSeason.getTmdbId());
            String profileId = settingsPrefs.loadConfig().profileId;

            EpisodeProgressObserver progressObserver = new EpisodeProgressObserver(epsHld, lisItemSeason);
            // The request runs on the io scheduler and delivers its result to
            // EpisodeProgressObserver on the main thread, where views can be touched.
            viewmInst.repository.getMovieResumeShow(episodeTmdbId, profileId).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(progressObserver);
        }

        View.OnClickListener onClickListener = new EpisodeItemClickListener(epsHld, lisItemSeason, position, 1);
        btHld.episodeLayout.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater =  LayoutInflater.from(viewGroup.getContext());

        int invalId = EpisodeItemBinding.NO_ID;

        // attachToParent is false because RecyclerView adds the row view itself.
        EpisodeItemBinding binding = (EpisodeItemBinding) androidx.databinding.DataBindingUtil.inflate(
                inflater, R.layout.row_player_episodes, viewGroup, false, null);

        return new EpisodeViewHolder(binding);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {

        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
    }


    /**
     * Holds a row's binding and its current resume observer, plus the steps that play the row's
     * episode.
     */
    public final class EpisodeViewHolder extends ServerPickerHolder {

        public final EpisodeItemBinding binding;
        /** Resume-progress source and observer currently attached for this row. */
        androidx.lifecycle.LiveData resumeData;
        androidx.lifecycle.Observer resumeObserver;
        /** The adapter under the name the row's click listener reads (handlers2 EpisodeItemClickListener). */
        public final StreamListAdapter adapter = StreamListAdapter.this;

        @SuppressLint("StaticFieldLeak")
        public final void playEpisode(Episode episode, int index, Context cnt) {
            StreamListAdapter strlstAd = StreamListAdapter.this;

            PlayerHost phost = strlstAd.playerActivity;
            EasyPlexMainPlayer epMain = (EasyPlexMainPlayer) phost;
            EasyPlexMainPlayer mnPlay = epMain;

            // The activity's reportWatchProgress and savePlaybackProgress run before the new
            // stream is chosen, so they act on whatever the player held before this tap.
            mnPlay.playerBinding.episodesPanel.setVisibility(View.GONE);
            EasyPlexMainPlayer ep = (EasyPlexMainPlayer) cnt;
            ep.reportWatchProgress();
            ep.savePlaybackProgress();

            AppSettings2 mSettings = strlstAd.settingsHolder;
            int multiQuality = mSettings.loadConfig().getServerDialogSelection();
            int size;
            int sType;

            // Setting 1 lists every stream as "quality - server": quality 720p on server alpha
            // gives "720p - alpha". Entries keep the stream order, so the position the dialog
            // reports indexes episode.getStreams().
            if (multiQuality == 1) {
                List<StreamSource> epiSrc = episode.getStreams();
                size = epiSrc.size();
                String[] qualitiesList = new String[size];

                size = episode.getStreams().size();
                for (int i2 = 0; i2 < size; i2++) {
                    List<StreamSource> sc = episode.getStreams();
                    StreamSource smSrc = sc.get(i2);
                    String stPrv = smSrc.getQualityLabel();
                    stPrv = stPrv + " - ";
                    List<StreamSource> stStrk = episode.getStreams();
                    StreamSource serial = stStrk.get(i2);
                    String strecf = serial.getServer();
                    qualitiesList[i2] = stPrv + strecf;
                }
                androidx.appcompat.app.AlertDialog.Builder mbUiDlg = new androidx.appcompat.app.AlertDialog.Builder(cnt, R.style.MyAlertDialogTheme);
                String slctStrm = cnt.getString(R.string.select_qualities);
                mbUiDlg.setTitle(slctStrm);
                mbUiDlg.setCancelable(true);
                mbUiDlg.setItems((CharSequence[]) qualitiesList, new ServerPickListener2(index, cnt, this, episode));
                mbUiDlg.show();
            } else {
                List<StreamSource> mStrm = episode.getStreams();
                String streamLink = mStrm.get(0).getLink();
                mStrm = episode.getStreams();
                StreamSource streSrc = mStrm.get(0);
                int strietype = streSrc.getEmbed();
                // Embed streams open EmbedActivity with the raw link under the "link" extra,
                // started from the adapter's context.
                if (strietype == 1) {
                    String srvStrm = streamLink;
                    Context ctx = strlstAd.context;
                    String lnk = "link";
                    Class clzz = EmbedActivity.class;
                    Intent itn = new Intent(ctx, clzz);
                    itn.putExtra(lnk, srvStrm);
                    ctx.startActivity(itn);
                } else {
                    List<StreamSource> strmSrc = episode.getStreams();
                    StreamSource source3 = strmSrc.get(0);
                    sType = source3.getResolvable();
                    if (sType == 1) {
                        // resolverKey and baseUrl are static on LinkResolver, so they are set
                        // before resolve and apply to every instance. The key is replaced only
                        // when the setting is non-null and non-empty; otherwise the previous
                        // static value stays.
                        LinkResolver linResolver = new LinkResolver(cnt);
                        AppSettings2 sttX = strlstAd.settingsHolder;
                        String mMKey = sttX.loadConfig().getResolverKey();
                        if (mMKey != null) {
                            sttX = strlstAd.settingsHolder;
                            boolean mOpnsbStatusbb = mMKey.isEmpty();
                            if (!mOpnsbStatusbb) {
                                sttX = strlstAd.settingsHolder;
                                mMKey = sttX.loadConfig().getResolverKey();

                                LinkResolver.resolverKey = mMKey;
                            }
                        }
                        LinkResolver.baseUrl = AppConstants.panelApiUrl;
                        // QualityPickerCallback receives the result and either shows a quality
                        // dialog or calls startPlayback on this holder.
                        linResolver.callback = new QualityPickerCallback(index, cnt, this, episode);
                        List<StreamSource> stk = episode.getStreams();
                        StreamSource firstSrc = stk.get(0);
                        String fistSrcUrl = firstSrc.getLink();
                        linResolver.resolve(fistSrcUrl);
                    } else {
                        // Plain streams play the first stream's link unchanged.
                        List<StreamSource> stFile = episode.getStreams();
                        StreamSource firstS = stFile.get(0);
                        String urll = firstS.getLink();
                        List<StreamSource> stSrc = episode.getStreams();
                        StreamSource signalsource = stSrc.get(0);
                        this.startPlayback(index, (String)urll, episode, signalsource);
                    }
                }
            }
        }

        /**
         * Builds the playback request for one stream of an episode and passes it to the player
         * activity, then stores a matching SerieItem. index is passed through unchanged as the
         * position.
         */
        public final void startPlayback(int index, String url, Episode episode, StreamSource streamSource) {
            // Media type "1" is used for both the link and the SerieItem below.
            String epTmix = "1";
            int intIdx = index;
            Episode episStream = episode;
            Integer episodeTmdbId = episStream.getTmdbId();
            String title = episStream.getName();
            String linkUrl = url;
            String episodePoster = episStream.getStillPath();
            StreamSource streamSourc = streamSource;
            String qualityLabel = streamSourc.getQualityLabel();
            String srsn = seasonNumber;

            // A one-digit season gets an "S0" prefix: season "2", episode 5, name "Pilot" gives
            // "S02E5 : Pilot", and season "12" gives "S12E5 : Pilot".
            String episodeTitle = (String.valueOf(srsn).length() < 2 ? "S0" : "S") + srsn + "E" + episStream.getEpisodeNumber() + " : " + episStream.getName();
            String strk = showLink;
            String mSubTitle = streamSource.getSubtitle();
            Context cnxt = context;
            EasyPlexMainPlayer epMain = (EasyPlexMainPlayer) cnxt;
            // The selected track, file name, subtitle source, next-up label and aspect label are
            // read from the player's current controller and carried into the new link, so the new
            // link keeps them.
            PlayerController plCont = (PlayerController) epMain.getPlaybackController();
            Integer selectedTrack = plCont.getSelectedTrack();
            int env = streamSource.getEnv();
            Context cntx = context;
            EasyPlexMainPlayer mplMn = (EasyPlexMainPlayer) cntx;
            PlayerController vPl = (PlayerController)mplMn.getPlaybackController();
            String fileName = vPl.getFileName();
            Context cxt = context;
            EasyPlexMainPlayer easyMn = (EasyPlexMainPlayer) cxt;
            PlayerController playCont = (PlayerController) easyMn.getPlaybackController();

            String subSource = playCont.getSubtitleSource();
            // The vote average must parse as a float; a null or non-numeric value throws here,
            // before anything is played.
            float epVotAvr = Float.parseFloat(episStream.getVoteAverage());

            String nextUpLabel = episStream.getNextUpLabel();
            String nextUpImage = episStream.getNextUpImage();
            Context ctServer = context;
            EasyPlexMainPlayer _plMain = (EasyPlexMainPlayer)ctServer;
            PlayerController _plController = (PlayerController)_plMain.getPlaybackController();
            String nextUpIntro = _plController.getNextUpLabel();
            Context ctAspect = context;
            EasyPlexMainPlayer _epMain = (EasyPlexMainPlayer)ctAspect;
            PlayerController _plyController = (PlayerController) _epMain.getPlaybackController();
            String aspectLabel = _plyController.getAspectLabel();

            String hdrs = streamSource.getHeader();
            String uAgent = streamSource.getUserAgent();

            int sType = streamSource.getStreamType();
            String tempSid = showId;

            String tvShowId = tempSid;
            String movieBtsTvShow = null;

            // The arguments are positional, so their order must follow newInstance's parameter
            // list; the same null value fills two of the slots.
            MediaLinkFactory mVideoLinkFactory =
                    MediaLinkFactory.newInstance(tempSid, movieBtsTvShow, qualityLabel, epTmix, episodeTitle, linkUrl, episodePoster, movieBtsTvShow, episodeTmdbId,
                    srsn, mSubTitle, showPoster, title, strk, intIdx, streamSource.getSubtitle(), selectedTrack,
                    env, fileName, subSource, nextUpLabel, nextUpImage, nextUpIntro, aspectLabel,
                            epVotAvr, hdrs, uAgent, sType);

            Context cxLink = StreamListAdapter.this.context;
            EasyPlexMainPlayer easyyMn  = (EasyPlexMainPlayer) cxLink;
            // Playback is requested first; the SerieItem below is built afterwards from the same
            // values.
            easyyMn.startPlayback(mVideoLinkFactory);

            StreamListAdapter streamsrc = StreamListAdapter.this;
            String stTryng = streamsrc.showId;

            // The show id fills the first two constructor slots. Title, poster and image are then
            // set again through setters, along with the rest of the episode, stream and player
            // details.
            SerieItem serialNw = new SerieItem(stTryng, stTryng, episodePoster, episodeTitle, "", "");
            streamsrc.currentDownload = serialNw;

            float astVot = Float.parseFloat(episStream.getVoteAverage());
            serialNw.setVoteAverage(astVot);
            Context prctra = context;
            EasyPlexMainPlayer mmn = (EasyPlexMainPlayer)prctra;
            PlayerController conPer = (PlayerController) mmn.getPlaybackController();
            String str2DwStrem = conPer.getAspectLabel();
            serialNw.setAspectLabel(str2DwStrem);
            Context prhjkl = context;
            EasyPlexMainPlayer ppmn = (EasyPlexMainPlayer)prhjkl;
            PlayerController rers = (PlayerController) ppmn.getPlaybackController();
            String suBsrc = rers.getSubtitleSource();
            serialNw.setSubtitleSource(suBsrc);
            serialNw.setTitle(episodeTitle);
            String episodeImagePath = episStream.getStillPath();
            serialNw.setStillPath(episodeImagePath);
            serialNw.setEpisodeNumber(episStream.getEpisodeNumber());
            String imagePathNw = showPoster;
            serialNw.setPosterPath(imagePathNw);
            serialNw.setMediaType(epTmix);
            StreamListAdapter stStr = StreamListAdapter.this;
            String sid = stStr.showId;
            serialNw.setShowId(sid);
            serialNw.setPosition(intIdx);
            String moviStrmd = streamSourc.getSubtitle();
            serialNw.setSubtitle(moviStrmd);
            String mostremd = episStream.getName();
            serialNw.setEpisodeName(mostremd);
            String strm = streamSourc.getSubtitle();
            serialNw.setExternalSubtitle(strm);
            String tv = tvShowId;
            serialNw.setTvShowId(tv);
            String seasonNum = seasonNumber;
            serialNw.setSeasonNumber(seasonNum);
            String seriesLink = showLink;
            serialNw.setShowLink(seriesLink);
            Context cntr = context;
            EasyPlexMainPlayer plMans = (EasyPlexMainPlayer)cntr;
            PlayerController cont = (PlayerController) plMans.getPlaybackController();
            String fnle = cont.getFileName();
            serialNw.setFileName(fnle);
            Context trackfnl = context;
            EasyPlexMainPlayer mmn1 = (EasyPlexMainPlayer)trackfnl;
            PlayerController conPer2 = (PlayerController) mmn1.getPlaybackController();
            Integer fnle2 = conPer2.getSelectedTrack();
            serialNw.setSelectedTrack(fnle2);
            StreamListAdapter strAd = StreamListAdapter.this;
            AppSettings apSt = strAd.configHolder;
            // A profile id is stored only when the loaded profile has one, and it is saved in
            // string form.
            if (apSt.loadProfile().getId() != null) {
                serialNw = strAd.currentDownload;
                String pksg = String.valueOf(apSt.loadProfile().getId());
                serialNw.setProfileId(pksg);
            }
            io.reactivex.rxjava3.disposables.CompositeDisposable dps = strAd.disposables;

            // CallbackDispatcher with code 2 runs as a Completable on the io scheduler after
            // currentDownload is set, and its subscription is added to disposables.
            CallbackDispatcher action = new CallbackDispatcher(this, 2);
            io.reactivex.rxjava3.core.Completable ww = io.reactivex.rxjava3.core.Completable.fromAction(action);
            dps.add(ww.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
        }

        /**
         * The binding goes to both this class and the ServerPickerHolder base, so code on either
         * side reads the same views.
         */
        public EpisodeViewHolder(EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            super.binding = binding;
        }
    }
}
