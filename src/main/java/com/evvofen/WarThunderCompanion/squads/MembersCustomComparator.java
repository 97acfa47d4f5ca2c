/*
 * Orders clan members by a single key chosen by the sort type given to the constructor: 0 (the
 * default) and any unknown value use the rating for the given mode, 1 activity, 2 the role rating,
 * and 3 the date. The first three put larger values first, while dates come out oldest first. Each
 * case compares the values directly instead of subtracting them, so extreme values cannot overflow
 * the result.
 */
package com.evvofen.WarThunderCompanion.squads;

import com.evvofen.WarThunderCompanion.realm.squads.ClanMember;

import java.util.Comparator;

public class MembersCustomComparator implements Comparator<ClanMember> {
    /**
     * 0 when the one-argument constructor is used.
     */
    private int sort;
    private SquadsModes mode;

    public MembersCustomComparator(SquadsModes mMode) {
        mode = mMode;
        sort = 0;
    }

    public MembersCustomComparator(SquadsModes mMode, int sortType) {
        mode = mMode;
        sort = sortType;
    }

    @Override
    public int compare(ClanMember objA, ClanMember objB) {
        int compare = 0;
        switch (sort) {
            case 0: {
                int first = objA.getRatingByType(mode);
                int second = objB.getRatingByType(mode);

                // A larger value returns -1 so it sorts ahead; e.g. ratings 1500 and 1200 give -1
                // and A comes first.
                if (first < second) {
                    compare = 1;
                } else if (first == second) {
                    compare = 0;
                } else {
                    compare = -1;
                }
                break;
            }
            case 1: {
                int first = objA.getActivity();
                int second = objB.getActivity();
                if (first < second) {
                    compare = 1;
                } else if (first == second) {
                    compare = 0;
                } else {
                    compare = -1;
                }

                break;
            }
            case 2: {
                int first = objA.getRatingFromRole();
                int second = objB.getRatingFromRole();
                if (first < second) {
                    compare = 1;
                } else if (first == second) {
                    compare = 0;
                } else {
                    compare = -1;
                }
                break;
            }
            // The test is reversed here: a later date returns 1, so earlier dates come first; e.g.
            // dates 100 and 200 give -1 and A comes first.
            case 3: {
                long first = objA.getDate();
                long second = objB.getDate();
                if (second < first) {
                    compare = 1;
                } else if (first == second) {
                    compare = 0;
                } else {
                    compare = -1;
                }
                break;
            }
            // Any sort type outside 0 to 3 falls back to the same rating order as case 0.
            default: {
                int first = objA.getRatingByType(mode);
                int second = objB.getRatingByType(mode);
                if (first < second) {
                    compare = 1;
                } else if (first == second) {
                    compare = 0;
                } else {
                    compare = -1;
                }
            }
        }

        return compare;
    }
}
