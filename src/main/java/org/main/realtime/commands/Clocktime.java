/*
 * Copies the host machine's current local date and time into objectives that the caller names, for
 * a set of target names, through a command called clocktime. register builds one Brigadier tree
 * with five branches (timestamp, date, time, weekday and full). Each branch's executes lambda
 * reads the targets and objectives from the parsed context and passes them to a matching private
 * method. Each of those methods reads the clock once, writes the values for every target in a
 * loop, sends a feedback message chosen by whether there was one target or several, and returns
 * the number of targets.
 */
package org.main.realtime.commands;

import com.mojang.brigadier.CommandDispatcher;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2214;
import net.minecraft.class_2233;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_267;
import net.minecraft.class_2995;

/**
 * Has no fields and only static methods, so nothing is shared between command runs except the
 * objects passed in.
 */
public class Clocktime {

    /**
     * Must be called on the dispatcher before clocktime can be parsed. The requires predicate sits
     * on the root literal, so every branch is allowed only when method_9259(2) returns true for
     * the source.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Each objective is its own nested argument node, and only the last node in a branch has
        // executes. Input that stops early, such as timestamp followed by three objectives, ends
        // on a node with no command, and Brigadier rejects it instead of running.
        dispatcher.register(class_2170.method_9247("clocktime")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("targets", class_2233.method_9451())
                        .suggests(class_2233.field_9951)
                        .then(class_2170.method_9247("timestamp")
                                .then(class_2170.method_9244("year objective", class_2214.method_9391()).then(class_2170.method_9244("month objective", class_2214.method_9391()).then(class_2170.method_9244("day objective", class_2214.method_9391()).then(class_2170.method_9244("hours objective", class_2214.method_9391()).then(class_2170.method_9244("minutes objective", class_2214.method_9391()).then(class_2170.method_9244("seconds objective", class_2214.method_9391()).executes(context -> {
                                    // Each lookup string must equal the argument name declared in
                                    // the chain above, spaces included, as in "year objective".
                                    // The values are passed by position, so their order must match
                                    // the parameter order of timestampToScore.
                                    return timestampToScore(context.getSource(), class_2233.method_9449(context, "targets"), class_2214.method_9393(context, "year objective"), class_2214.method_9393(context, "month objective"), class_2214.method_9393(context, "day objective"), class_2214.method_9393(context, "hours objective"), class_2214.method_9393(context, "minutes objective"), class_2214.method_9393(context, "seconds objective"));
                                })))))))
                        )
                        .then(class_2170.method_9247("date")
                                .then(class_2170.method_9244("year objective", class_2214.method_9391()).then(class_2170.method_9244("month objective", class_2214.method_9391()).then(class_2170.method_9244("day objective", class_2214.method_9391()).executes(context -> {
                                    // The date branch reuses the names year, month and day
                                    // objective. This does not clash with the timestamp branch
                                    // because each branch is its own subtree.
                                    return dateToScore(context.getSource(), class_2233.method_9449(context, "targets"), class_2214.method_9393(context, "year objective"), class_2214.method_9393(context, "month objective"), class_2214.method_9393(context, "day objective"));
                                })))
                        ))
                        .then(class_2170.method_9247("time")
                                .then(class_2170.method_9244("hours objective", class_2214.method_9391()).then(class_2170.method_9244("minutes objective", class_2214.method_9391()).then(class_2170.method_9244("seconds objective", class_2214.method_9391()).executes(context -> {
                                    return timeToScore(context.getSource(), class_2233.method_9449(context, "targets"), class_2214.method_9393(context, "hours objective"), class_2214.method_9393(context, "minutes objective"), class_2214.method_9393(context, "seconds objective"));
                                })))
                        ))
                        .then(class_2170.method_9247("weekday")
                                .then(class_2170.method_9244("weekday objective", class_2214.method_9391()).executes(context -> {
                                    // Only one objective is read here; the weekday's name is not
                                    // taken from input and is computed inside weekdayToScore.
                                    return weekdayToScore(context.getSource(), class_2233.method_9449(context, "targets"), class_2214.method_9393(context, "weekday objective"));
                                }))
                        )
                        .then(class_2170.method_9247("full")
                                .then(class_2170.method_9244("year objective", class_2214.method_9391()).then(class_2170.method_9244("month objective", class_2214.method_9391()).then(class_2170.method_9244("day objective", class_2214.method_9391()).then(class_2170.method_9244("hours objective", class_2214.method_9391()).then(class_2170.method_9244("minutes objective", class_2214.method_9391()).then(class_2170.method_9244("seconds objective", class_2214.method_9391()).then(class_2170.method_9244("weekday objective", class_2214.method_9391()).executes(context -> {
                                    // Passes seven objectives in the order year, month, day,
                                    // hours, minutes, seconds and weekday, matching the parameters
                                    // of fullToScore one for one.
                                    return fullToScore(context.getSource(), class_2233.method_9449(context, "targets"), class_2214.method_9393(context, "year objective"), class_2214.method_9393(context, "month objective"), class_2214.method_9393(context, "day objective"), class_2214.method_9393(context, "hours objective"), class_2214.method_9393(context, "minutes objective"), class_2214.method_9393(context, "seconds objective"), class_2214.method_9393(context, "weekday objective"));
                                }))))))))
                        )
                ));
    }

    /**
     * Writes six clock fields for each target, then reports and returns the target count. Both the
     * scores and the message use the same local values, so what is reported is exactly what was
     * written.
     */
    private static int timestampToScore(class_2168 source, Collection<String> targets, class_266 objectiveYear, class_266 objectiveMonth, class_266 objectiveDay, class_266 objectiveHour, class_266 objectiveMinute, class_266 objectiveSecond) {
        class_2995 scoreboard = source.method_9211().method_3845();
        // The clock is read once and every field comes from this one value. With separate now()
        // calls, a run at 23:59:59.9 could take the hour 23 and then, after the rollover, the
        // minute 0, mixing two instants.
        LocalDateTime now = LocalDateTime.now();
        int year = now.getYear();
        int month = now.getMonthValue();
        int day = now.getDayOfMonth();
        int hour = now.getHour();
        int minute = now.getMinute();
        int second = now.getSecond();
        // For each target name, method_1180 is called with that name and one objective, and
        // method_1128 on the result receives the value. The same six steps repeat in fixed order
        // for every name.
        for (String string : targets) {
            class_267 scoreboardPlayerScoreYear = scoreboard.method_1180(string, objectiveYear);
            scoreboardPlayerScoreYear.method_1128(year);
            class_267 scoreboardPlayerScoreMonth = scoreboard.method_1180(string, objectiveMonth);
            scoreboardPlayerScoreMonth.method_1128(month);
            class_267 scoreboardPlayerScoreDay = scoreboard.method_1180(string, objectiveDay);
            scoreboardPlayerScoreDay.method_1128(day);
            class_267 scoreboardPlayerScoreHour = scoreboard.method_1180(string, objectiveHour);
            scoreboardPlayerScoreHour.method_1128(hour);
            class_267 scoreboardPlayerScoreMinute = scoreboard.method_1180(string, objectiveMinute);
            scoreboardPlayerScoreMinute.method_1128(minute);
            class_267 scoreboardPlayerScoreSecond = scoreboard.method_1180(string, objectiveSecond);
            scoreboardPlayerScoreSecond.method_1128(second);
        }
        // Exactly one target produces the single message, which names that target. Any other
        // count, zero included, produces the multiple message with the count instead.
        if (targets.size() == 1) {
            source.method_9226(() -> {
                // This runs only when size() is 1, so iterator().next() always has an element
                // here.
                return class_2561.method_43469("commands.clocktime.timestamp.success.single", targets.iterator().next(), objectiveYear.method_1114(), year, objectiveMonth.method_1114(), month, objectiveDay.method_1114(), day, objectiveHour.method_1114(), hour, objectiveMinute.method_1114(), minute, objectiveSecond.method_1114(), second);
            }, false);
        } else {
            source.method_9226(() -> {
                return class_2561.method_43469("commands.clocktime.timestamp.success.multiple", targets.size(), objectiveYear.method_1114(), year, objectiveMonth.method_1114(), month, objectiveDay.method_1114(), day, objectiveHour.method_1114(), hour, objectiveMinute.method_1114(), minute, objectiveSecond.method_1114(), second);
            }, false);
        }
        // The count becomes the command's integer result. For example, three targets return 3, and
        // an empty collection writes nothing and returns 0.
        return targets.size();
    }

    /**
     * Follows the same pattern as timestampToScore but with only year, month (1 to 12) and day of
     * month.
     */
    private static int dateToScore(class_2168 source, Collection<String> targets, class_266 objectiveYear, class_266 objectiveMonth, class_266 objectiveDay) {
        class_2995 scoreboard = source.method_9211().method_3845();
        LocalDateTime now = LocalDateTime.now();
        int year = now.getYear();
        int month = now.getMonthValue();
        int day = now.getDayOfMonth();
        for (String string : targets) {
            class_267 scoreboardPlayerScoreYear = scoreboard.method_1180(string, objectiveYear);
            scoreboardPlayerScoreYear.method_1128(year);
            class_267 scoreboardPlayerScoreMonth = scoreboard.method_1180(string, objectiveMonth);
            scoreboardPlayerScoreMonth.method_1128(month);
            class_267 scoreboardPlayerScoreDay = scoreboard.method_1180(string, objectiveDay);
            scoreboardPlayerScoreDay.method_1128(day);
        }
        // The message keys differ from timestamp only in their middle part, so each branch needs
        // its own single and multiple translation entries.
        if (targets.size() == 1) {
            source.method_9226(() -> {
                return class_2561.method_43469("commands.clocktime.date.success.single", targets.iterator().next(), objectiveYear.method_1114(), year, objectiveMonth.method_1114(), month, objectiveDay.method_1114(), day);
            }, false);
        } else {
            source.method_9226(() -> {
                return class_2561.method_43469("commands.clocktime.date.success.multiple", targets.size(), objectiveYear.method_1114(), year, objectiveMonth.method_1114(), month, objectiveDay.method_1114(), day);
            }, false);
        }
        return targets.size();
    }

    /**
     * Writes the 24-hour clock: hour 0 to 23, minute and second 0 to 59. Fractions of a second are
     * dropped, so 14:05:09.8 writes 14, 5 and 9.
     */
    private static int timeToScore(class_2168 source, Collection<String> targets, class_266 objectiveHour, class_266 objectiveMinute, class_266 objectiveSecond) {
        class_2995 scoreboard = source.method_9211().method_3845();
        LocalDateTime now = LocalDateTime.now();
        int hour = now.getHour();
        int minute = now.getMinute();
        int second = now.getSecond();
        for (String string : targets) {
            class_267 scoreboardPlayerScoreHour = scoreboard.method_1180(string, objectiveHour);
            scoreboardPlayerScoreHour.method_1128(hour);
            class_267 scoreboardPlayerScoreMinute = scoreboard.method_1180(string, objectiveMinute);
            scoreboardPlayerScoreMinute.method_1128(minute);
            class_267 scoreboardPlayerScoreSecond = scoreboard.method_1180(string, objectiveSecond);
            scoreboardPlayerScoreSecond.method_1128(second);
        }
        if (targets.size() == 1) {
            source.method_9226(() -> {
                return class_2561.method_43469("commands.clocktime.time.success.single", targets.iterator().next(), objectiveHour.method_1114(), hour, objectiveMinute.method_1114(), minute, objectiveSecond.method_1114(), second);
            }, false);
        } else {
            source.method_9226(() -> {
                return class_2561.method_43469("commands.clocktime.time.success.multiple", targets.size(), objectiveHour.method_1114(), hour, objectiveMinute.method_1114(), minute, objectiveSecond.method_1114(), second);
            }, false);
        }
        return targets.size();
    }

    /**
     * Stores the weekday as a number, which is the only form a score can take. The name is kept
     * only for the feedback message.
     */
    private static int weekdayToScore(class_2168 source, Collection<String> targets, class_266 objectiveWeekday) {
        class_2995 scoreboard = source.method_9211().method_3845();
        LocalDateTime now = LocalDateTime.now();
        DayOfWeek weekday = now.getDayOfWeek();
        // DayOfWeek.toString returns the upper-case constant name, for example "WEDNESDAY".
        String weekdayString = weekday.toString();
        // getValue numbers the days from Monday as 1 up to Sunday as 7, so a Wednesday writes 3.
        int weekdayNumber = weekday.getValue();
        for (String string : targets) {
            class_267 scoreboardPlayerScoreWeekday = scoreboard.method_1180(string, objectiveWeekday);
            scoreboardPlayerScoreWeekday.method_1128(weekdayNumber);
        }
        if (targets.size() == 1) {
            source.method_9226(() -> {
                // Unlike the other branches, the weekday text comes first and the target comes
                // last, so the placeholders in this translation key must follow that order.
                return class_2561.method_43469("commands.clocktime.weekday.success.single", weekdayString, objectiveWeekday.method_1114(), weekdayNumber, targets.iterator().next());
            }, false);
        } else {
            source.method_9226(() -> {
                return class_2561.method_43469("commands.clocktime.weekday.success.multiple", weekdayString, objectiveWeekday.method_1114(), weekdayNumber, targets.size());
            }, false);
        }
        return targets.size();
    }

    /**
     * Combines the timestamp and weekday branches. All seven values come from one clock read, so
     * the weekday always belongs to the same day as the date that is written.
     */
    private static int fullToScore(class_2168 source, Collection<String> targets, class_266 objectiveYear, class_266 objectiveMonth, class_266 objectiveDay, class_266 objectiveHour, class_266 objectiveMinute, class_266 objectiveSecond, class_266 objectiveWeekday) {
        class_2995 scoreboard = source.method_9211().method_3845();
        LocalDateTime now = LocalDateTime.now();
        int year = now.getYear();
        int month = now.getMonthValue();
        int day = now.getDayOfMonth();
        int hour = now.getHour();
        int minute = now.getMinute();
        int second = now.getSecond();
        DayOfWeek weekday = now.getDayOfWeek();
        String weekdayString = weekday.toString();
        int weekdayNumber = weekday.getValue();
        // Writes seven scores per target in the same order as the parameters, weekday last.
        for (String string : targets) {
            class_267 scoreboardPlayerScoreYear = scoreboard.method_1180(string, objectiveYear);
            scoreboardPlayerScoreYear.method_1128(year);
            class_267 scoreboardPlayerScoreMonth = scoreboard.method_1180(string, objectiveMonth);
            scoreboardPlayerScoreMonth.method_1128(month);
            class_267 scoreboardPlayerScoreDay = scoreboard.method_1180(string, objectiveDay);
            scoreboardPlayerScoreDay.method_1128(day);
            class_267 scoreboardPlayerScoreHour = scoreboard.method_1180(string, objectiveHour);
            scoreboardPlayerScoreHour.method_1128(hour);
            class_267 scoreboardPlayerScoreMinute = scoreboard.method_1180(string, objectiveMinute);
            scoreboardPlayerScoreMinute.method_1128(minute);
            class_267 scoreboardPlayerScoreSecond = scoreboard.method_1180(string, objectiveSecond);
            scoreboardPlayerScoreSecond.method_1128(second);
            class_267 scoreboardPlayerScoreWeekday = scoreboard.method_1180(string, objectiveWeekday);
            scoreboardPlayerScoreWeekday.method_1128(weekdayNumber);
        }
        if (targets.size() == 1) {
            source.method_9226(() -> {
                // In this message the weekday appears only as its number, for example 3, after the
                // weekday objective's name.
                return class_2561.method_43469("commands.clocktime.full.success.single", targets.iterator().next(), objectiveYear.method_1114(), year, objectiveMonth.method_1114(), month, objectiveDay.method_1114(), day, objectiveHour.method_1114(), hour, objectiveMinute.method_1114(), minute, objectiveSecond.method_1114(), second, objectiveWeekday.method_1114(), weekdayNumber);
            }, false);
        } else {
            source.method_9226(() -> {
                return class_2561.method_43469("commands.clocktime.full.success.multiple", targets.size(), objectiveYear.method_1114(), year, objectiveMonth.method_1114(), month, objectiveDay.method_1114(), day, objectiveHour.method_1114(), hour, objectiveMinute.method_1114(), minute, objectiveSecond.method_1114(), second, objectiveWeekday.method_1114(), weekdayNumber);
            }, false);
        }
        // Returns the target count, as the other handlers do, so every branch reports its result
        // the same way.
        return targets.size();
    }
}
