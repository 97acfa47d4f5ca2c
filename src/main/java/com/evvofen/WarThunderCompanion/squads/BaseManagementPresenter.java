/*
 * Fills the squad summary views of a management screen from a Clan object. The header text views
 * are looked up only in landscape, and updateUI writes to them, and to the arcade and realistic
 * statistics table, only in landscape as well, so a portrait call leaves the view untouched.
 * getUserClan reads the signed-in user's clan id from the profile worker.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.utils.Utils;

class BaseManagementPresenter {
    private final String TAG = "SquadMembersPresenter";

    protected final View rootView;

    private TextView descTxt;
    private TextView squadNameTxt;
    private TextView sloganTxt;
    private TextView dateTxt;
    private TextView ratingTxt;
    private TextView activityTxt;
    private TextView membersTxt;

    protected RadioGroup gameTypeFilter;

    /**
     * Views are resolved once, here; in portrait all seven header fields stay null, which is why
     * updateUI repeats the landscape check before touching them.
     */
    BaseManagementPresenter(View view) {
        this.rootView = view;

        if (CompanionApp.Companion.isLandscape()) {
            descTxt = rootView.findViewById(R.id.desc_txt);
            squadNameTxt = rootView.findViewById(R.id.squad_name_and_tag_txt);
            sloganTxt = rootView.findViewById(R.id.slogan_txt);
            dateTxt = rootView.findViewById(R.id.creation_date_txt);
            ratingTxt = rootView.findViewById(R.id.rating_value);
            activityTxt = rootView.findViewById(R.id.activity_value);
            membersTxt = rootView.findViewById(R.id.members_value);
        }
    }

    /**
     * Arcade figures come from getArcStat and realistic ones from getHistStat; kills and deaths
     * are printed as plain numbers, while flight time is formatted from seconds by
     * Utils.timeToString. The views are looked up again on every call rather than cached.
     */
    private void initStatTable(Clan squad) {
        TextView archAkillTxt= rootView.findViewById(R.id.squad_arcade_akills);
        archAkillTxt.setText(String.valueOf(squad.getArcStat().getAkills()));

        TextView archGkillTxt= rootView.findViewById(R.id.squad_arcade_gkills);
        archGkillTxt.setText(String.valueOf(squad.getArcStat().getGkills()));

        TextView archDeathTxt= rootView.findViewById(R.id.squad_arcade_deaths);
        archDeathTxt.setText(String.valueOf(squad.getArcStat().getDeaths()));

        TextView archTimeTxt= rootView.findViewById(R.id.squad_arcade_ftime);
        archTimeTxt.setText(Utils.timeToString(squad.getArcStat().getTimeSeconds()));

        TextView realisticAkillTxt= rootView.findViewById(R.id.squad_realistic_akills);
        realisticAkillTxt.setText(String.valueOf(squad.getHistStat().getAkills()));

        TextView realisticGkillTxt= rootView.findViewById(R.id.squad_realistic_gkills);
        realisticGkillTxt.setText(String.valueOf(squad.getHistStat().getGkills()));

        TextView realisticDeathTxt= rootView.findViewById(R.id.squad_realistic_deaths);
        realisticDeathTxt.setText(String.valueOf(squad.getHistStat().getDeaths()));

        TextView realisticTimeTxt= rootView.findViewById(R.id.squad_realistic_ftime);
        realisticTimeTxt.setText(Utils.timeToString(squad.getHistStat().getTimeSeconds()));
    }

    /**
     * Returns the clan id as a string, or null when there is no stored user, no private profile
     * data, or no clan in it.
     */
    String getUserClan() {
        User user = UserPreferences.Companion.getInstance().getUser();
        if (user != null &&
                CompanionApp.Companion.getInstance().getProfileWorker()
                        .getUserProfilePrivateData() != null) {
            Clan clan = CompanionApp.Companion.getInstance().getProfileWorker()
                    .getUserProfilePrivateData().getClan();
            if (clan != null)
                return String.valueOf(clan.getId());
        }
        return null;
    }

    /**
     * Only the description is null-checked before trimming; tag, name, slogan and activity are
     * used directly, so the Clan must supply them. The rating always shows the ARCADE value.
     */
    public void updateUI(Clan squad) {
        if (CompanionApp.Companion.isLandscape()) {

            if (squad.getDesc() != null) {
                descTxt.setText(squad.getDesc().trim());
            }

            // Tag, one space, then name: tag ABC and name Foo give "ABC Foo".
            squadNameTxt.setText(squad.getTag().concat(" ").concat(squad.getName()));
            sloganTxt.setText(squad.getSlogan().trim());
            dateTxt.setText(CompanionApp.Companion.getContext().getResources()
                    .getString(R.string.creation_date,
                            squad.getCreationDate(CompanionApp.Companion.getContext())));
            ratingTxt.setText(String.valueOf(squad.getRatingByType(SquadsModes.ARCADE)));
            activityTxt.setText(Utils.convertThousands(squad.getActivity().intValue()));
            membersTxt.setText(String.valueOf(squad.getMembersCount()));

            initStatTable(squad);
        }
    }
}
