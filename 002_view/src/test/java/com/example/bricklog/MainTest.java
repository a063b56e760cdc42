/*
 * Tests the client window end to end: the JavaFX toolkit starts once, and before each test a fresh
 * stage is built through Main.start, then closed afterwards. Every check runs inside onFx, which
 * queues work on the FX thread and blocks the test thread until that work ends, rethrowing any
 * assertion failure. Controls are located by type and text with find, and are triggered by
 * synthetic mouse clicks or fire. Each test then checks which node MainLayout or the gallery
 * places in its center. The add-dialog test captures standard output while a queued task answers
 * the modal dialog.
 */
package com.example.bricklog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.bricklog.view.GalleryLayout;
import com.example.bricklog.view.MainLayout;
import com.example.bricklog.view.SettingsWindow;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.CheckBox;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Label;
import javafx.scene.control.Labeled;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleButton;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the window that Main opens, on the JavaFX thread, through the controls a user clicks.
 */
class MainTest {

    private Stage stage;
    private MainLayout layout;

    @BeforeAll
    static void startToolkit() {
        // The empty startup action only starts the toolkit. With implicit exit on, closing a
        // test's window would shut the platform down, so later tests could not run their FX work.
        Platform.startup(() -> { });
        Platform.setImplicitExit(false);
    }

    @BeforeEach
    void startProgram() throws Throwable {
        onFx(() -> {
            // Stages must be created on the FX thread. The cast relies on Main installing a
            // MainLayout as the scene root.
            stage = new Stage();
            new Main().start(stage);
            layout = (MainLayout) stage.getScene().getRoot();
        });
    }

    @AfterEach
    void closeWindow() throws Throwable {
        onFx(() -> stage.close());
    }

    @Test
    void mainWindowShowsTitleMenuAndAddButton() throws Throwable {
        onFx(() -> {
            assertEquals("BRICK LOG Client", stage.getTitle());
            find(layout.getTop(), Label.class, "BRICK LOG Client");
            find(layout.getTop(), Label.class, "built by Alex Sample \u00a9 2024");
            // The ".label" style class collects every Label in the left pane in scene-graph order,
            // so the list checks both the menu entries and their order.
            List<String> menu = layout.getLeft().lookupAll(".label").stream()
                    .map(node -> ((Label) node).getText()).toList();
            assertEquals(List.of("Menu", "Gallery", "Settings"), menu);
            find(layout.getBottom(), Button.class, "+");
        });
    }

    @Test
    void settingsSwitchesPanesAndConnectsOnlyToLoopback() throws Throwable {
        onFx(() -> {
            // Menu entries are labels, which have no fire method, so a mouse-click event is
            // dispatched to them instead.
            click(find(layout, Label.class, "Settings"));
            SettingsWindow settings = assertInstanceOf(SettingsWindow.class, layout.getCenter());
            // The checkbox's parent stands for the general pane and the status label's parent for
            // the server pane; the two assertions below expect exactly one of them visible.
            Node general = find(settings, CheckBox.class, "Dark Theme").getParent();
            Label status = find(settings, Label.class, "Server Status: Not Connected");
            assertTrue(general.isVisible());
            assertFalse(status.getParent().isVisible());

            click(find(settings, Label.class, "Server"));
            assertTrue(status.getParent().isVisible());
            assertFalse(general.isVisible());

            // Accepts any TextField, so the first one in lookup order is taken as the IP field.
            TextField ipField = find(settings, TextField.class, node -> true);
            Button connect = find(settings, Button.class, "Connect");
            // The attempts alternate, so each one must change the status: loopback connects, a
            // neighbouring address does not, loopback connects again, and an empty address falls
            // back.
            String[][] attempts = {
                    {"127.0.0.1", "Connected"}, {"127.0.0.2", "Not Connected"},
                    {"127.0.0.1", "Connected"}, {"", "Not Connected"}};
            for (String[] attempt : attempts) {
                ipField.setText(attempt[0]);
                connect.fire();
                assertEquals(attempt[1], status.getText(), "IP '" + attempt[0] + "'");
            }
        });
    }

    @Test
    void addBuildPrintsNameAndBuilderOnOkOnly() throws Throwable {
        // OK prints one line ending in the platform line separator; Cancel prints nothing, so the
        // captured output is empty.
        assertEquals("Name: Castle, Builder: Ann" + System.lineSeparator(),
                answerAddDialog(ButtonType.OK));
        assertEquals("", answerAddDialog(ButtonType.CANCEL));
    }

    @Test
    void galleryShowsGridAndTogglesToListAndBack() throws Throwable {
        onFx(() -> {
            click(find(layout, Label.class, "Gallery"));
            GalleryLayout gallery = assertInstanceOf(GalleryLayout.class, layout.getCenter());
            GridPane grid = assertInstanceOf(GridPane.class, gallery.getCenter());
            // Four cells in a three-column grid: cell i sits at column i % 3 and row i / 3, so
            // cell 3 lands at column 0, row 1.
            String[] types = {"Kitset", "MoC", "Kitset", "MoC"};
            assertEquals(types.length, grid.getChildren().size());
            for (int i = 0; i < types.length; i++) {
                Node cell = grid.getChildren().get(i);
                find(cell, Label.class, types[i]);
                // A false isError means the cell's image resource loaded.
                assertFalse(find(cell, ImageView.class, node -> true).getImage().isError());
                assertEquals(i % 3, GridPane.getColumnIndex(cell));
                assertEquals(i / 3, GridPane.getRowIndex(cell));
            }

            find(gallery, ToggleButton.class, "List").fire();
            ListView<?> list = assertInstanceOf(ListView.class, gallery.getCenter());
            assertEquals(2, list.getItems().size());

            find(gallery, ToggleButton.class, "Grid").fire();
            // Switching back must restore the same GridPane instance, not a rebuilt one.
            assertSame(grid, gallery.getCenter());
        });
    }

    /**
     * Clicks +, fills the dialog and closes it with the given button; returns what was printed.
     */
    private String answerAddDialog(ButtonType answer) throws Throwable {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is kept so the finally block can restore it, even when an assertion fails,
        // and later tests print normally.
        PrintStream standardOut = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            onFx(() -> {
                // showAndWait blocks the + handler in a nested event loop, which runs this.
                Platform.runLater(() -> {
                    // The test holds no reference to the dialog, so it is found among the open
                    // windows by its title.
                    Stage dialog = (Stage) Window.getWindows().stream()
                            .filter(window -> window instanceof Stage s && "Add Build".equals(s.getTitle()))
                            .findFirst().orElseThrow();
                    DialogPane pane = (DialogPane) dialog.getScene().getRoot();
                    find(pane, TextField.class, field -> "Build Name".equals(field.getPromptText())).setText("Castle");
                    find(pane, TextField.class, field -> "Builder Name".equals(field.getPromptText())).setText("Ann");
                    ((Button) pane.lookupButton(answer)).fire();
                });
                // fire returns only after the queued task has closed the dialog, so all printing
                // is done once onFx returns.
                find(layout, Button.class, "+").fire();
            });
        } finally {
            System.setOut(standardOut);
        }
        return printed.toString();
    }

    private static void click(Node node) {
        // Builds a single primary-button click at the origin with no modifier keys, marked as
        // synthesized and without a pick result.
        node.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                false, false, false, false, true, false, false, true, false, false, null));
    }

    private static <T extends Labeled> T find(Node root, Class<T> type, String text) {
        return find(root, type, node -> text.equals(node.getText()));
    }

    private static <T extends Node> T find(Node root, Class<T> type, Predicate<T> test) {
        // lookupAll("*") covers the root and all its descendants. The first match in traversal
        // order wins, and no match fails with an AssertionError naming the type.
        return root.lookupAll("*").stream().filter(type::isInstance).map(type::cast).filter(test)
                .findFirst().orElseThrow(() -> new AssertionError("no " + type.getSimpleName() + " found"));
    }

    private static void onFx(Runnable action) throws Throwable {
        // The future carries either completion or the thrown failure from the FX thread back to
        // the waiting test thread. onFx must not be called from the FX thread, since get would
        // block the very thread the task needs.
        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                action.run();
                done.complete(null);
            } catch (Throwable failure) {
                done.completeExceptionally(failure);
            }
        });
        try {
            // The timeout makes a hung FX action fail the test with a TimeoutException instead of
            // stalling the run.
            done.get(20, TimeUnit.SECONDS);
        } catch (ExecutionException failure) {
            // The cause is unwrapped so JUnit reports the original assertion error rather than the
            // ExecutionException wrapper.
            throw failure.getCause();
        }
    }
}
