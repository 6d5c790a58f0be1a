/*
 * Checks /clocktime against the wall clock. Each test gets a fresh stub server with seven
 * objectives, runs a command through the shared dispatcher at a chosen permission level, and reads
 * back the scores and the feedback. The clock moves while a command runs, so the written values
 * are only required to fall between a reading taken before the run and one taken after it.
 */
package org.main.realtime.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.main.realtime.example.Example;

/**
 * Runs /clocktime on the dispatcher that the mod's start registers it on, as the example does.
 */
class ClocktimeTest {

    /**
     * Built once for the class because each Example.start call adds another listener to the static
     * registration event. Later dispatchers would then get the command once for every earlier
     * start.
     */
    private static CommandDispatcher<class_2168> dispatcher;
    /**
     * JUnit makes a new instance for each test by default, so every test starts with an empty
     * scoreboard and an empty feedback list.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final List<String> feedback = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        dispatcher = Example.start();
    }

    @BeforeEach
    void addObjectives() {
        // The objectives must exist before any run, because the objective argument throws
        // CommandSyntaxException on a name the scoreboard lacks.
        for (String name : List.of("year", "month", "day", "hour", "minute", "second", "weekday")) {
            server.method_3845().addObjective(name);
        }
    }

    private int run(int level, String command) throws CommandSyntaxException {
        // The feedback is turned to text here, so it shows the en_us translations that
        // Example.start loaded.
        return dispatcher.execute(command, new class_2168(server, level, (text) -> feedback.add(text.toString())));
    }

    private int score(String holder, String objective) {
        // A holder with no scores gives null from get, so this throws NullPointerException.
        return server.method_3845().getScores().get(holder).get(server.method_3845().getObjective(objective)).getScore();
    }

    private LocalDateTime dateTime(String holder) {
        return LocalDateTime.of(score(holder, "year"), score(holder, "month"), score(holder, "day"), score(holder, "hour"), score(holder, "minute"), score(holder, "second"));
    }

    private static void assertBetween(LocalDateTime before, LocalDateTime written, LocalDateTime after, ChronoUnit unit) {
        // Before is truncated to the command's resolution. For example, a before of 12:00:00.700
        // becomes 12:00:00, so a written 12:00:00 passes.
        assertFalse(written.isBefore(before.truncatedTo(unit)) || written.isAfter(after), written + " is not between " + before + " and " + after);
    }

    @Test
    void timestampWritesTheClock() throws Exception {
        LocalDateTime before = LocalDateTime.now();
        assertEquals(1, run(2, "clocktime Alex timestamp year month day hour minute second"));
        assertBetween(before, dateTime("Alex"), LocalDateTime.now(), ChronoUnit.SECONDS);
    }

    @Test
    void dateWritesTheClock() throws Exception {
        LocalDateTime before = LocalDateTime.now();
        assertEquals(1, run(2, "clocktime Alex date year month day"));
        LocalDateTime written = LocalDate.of(score("Alex", "year"), score("Alex", "month"), score("Alex", "day")).atStartOfDay();
        assertBetween(before, written, LocalDateTime.now(), ChronoUnit.DAYS);
    }

    @Test
    void timeWritesTheClock() throws Exception {
        LocalDateTime before = LocalDateTime.now();
        assertEquals(1, run(2, "clocktime Alex time hour minute second"));
        // Before 23:59:59.8 and a written 00:00:00 give today's midnight, which is earlier than
        // before, so one day is added.
        LocalDateTime written = before.toLocalDate().atTime(score("Alex", "hour"), score("Alex", "minute"), score("Alex", "second"));
        // A time written past midnight belongs to the next day.
        if (written.isBefore(before.truncatedTo(ChronoUnit.SECONDS))) {
            written = written.plusDays(1);
        }
        assertBetween(before, written, LocalDateTime.now(), ChronoUnit.SECONDS);
    }

    @Test
    void weekdayIsStoredInIsoNumberingWithTheDaysNameInTheMessage() throws Exception {
        LocalDateTime before = LocalDateTime.now();
        assertEquals(1, run(2, "clocktime Alex weekday weekday"));
        DayOfWeek weekday = DayOfWeek.of(score("Alex", "weekday"));
        // Either day is accepted, since midnight may pass during the run.
        assertTrue(List.of(before.getDayOfWeek(), LocalDateTime.now().getDayOfWeek()).contains(weekday));
        // DayOfWeek prints as an upper-case name such as MONDAY, and its value runs from Monday as
        // 1 to Sunday as 7.
        assertEquals(List.of("It is " + weekday + ": set weekday to " + weekday.getValue() + " for Alex"), feedback);
    }

    @Test
    void fullWritesTheClockAndItsWeekday() throws Exception {
        LocalDateTime before = LocalDateTime.now();
        assertEquals(1, run(2, "clocktime Alex full year month day hour minute second weekday"));
        assertBetween(before, dateTime("Alex"), LocalDateTime.now(), ChronoUnit.SECONDS);
        assertEquals(dateTime("Alex").getDayOfWeek().getValue(), score("Alex", "weekday"));
    }

    @Test
    void belowPermissionLevelTwoNothingIsWritten() {
        // Level 1 must make the run throw before the command writes anything.
        assertThrows(CommandSyntaxException.class, () -> run(1, "clocktime Alex date year month day"));
        assertTrue(server.method_3845().getScores().isEmpty());
        assertTrue(feedback.isEmpty());
    }

    @Test
    void oneTargetIsNamedAndSeveralAreCounted() throws Exception {
        run(2, "clocktime Alex date year month day");
        run(2, "clocktime Steve date year month day");
        // * expands to the holders already on the scoreboard, here Alex and Steve from the two
        // runs above.
        assertEquals(2, run(2, "clocktime * date year month day"));
        assertTrue(feedback.get(0).startsWith("Set the date of Alex: year to "), feedback.get(0));
        // Each run adds one message, so index 2 is the message from the * run.
        assertTrue(feedback.get(2).startsWith("Set the date of 2 targets: year to "), feedback.get(2));
    }
}
