package com.example.bricklog.view;

import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * Hosts a Grid/List toggle bar on top and swaps the centre between two views that are built once
 * here and reused on every switch.
 */
public class GalleryLayout extends BorderPane {
    private final GridPane gridView;
    private final ListView<String> listView;
    private boolean isGridView; // Keeps track of the current view

    public GalleryLayout() {
        // Toggle buttons to switch between Grid and List views
        ToggleGroup toggleGroup = new ToggleGroup();

        ToggleButton gridButton = new ToggleButton("Grid");
        ToggleButton listButton = new ToggleButton("List");

        // Set buttons to the Toggle Group
        gridButton.setToggleGroup(toggleGroup);
        listButton.setToggleGroup(toggleGroup);

        // Default selected is Grid view
        gridButton.setSelected(true);
        isGridView = true;  // Initially set to Grid view

        // Add toggle buttons for switching between Grid and List views
        HBox toggleBox = new HBox(gridButton, listButton);
        toggleBox.setSpacing(10);
        toggleBox.setPadding(new Insets(10));
        this.setTop(toggleBox);

        // Create Grid and List views
        gridView = createGridView();
        listView = createListView();

        // Default view is Grid view
        setCenter(gridView);

        // Event listener to toggle views
        toggleGroup.selectedToggleProperty().addListener((observable, oldValue, newValue) -> {
            // A ToggleGroup lets the user deselect the selected button, which fires with a null
            // newValue; neither branch matches, so the current view stays.
            if (newValue == gridButton) {
                isGridView = true; // Switch to Grid view
                toggleLayout(isGridView);
            } else if (newValue == listButton) {
                isGridView = false; // Switch to List view
                toggleLayout(isGridView);
            }
        });
    }

    private GridPane createGridView() {
        GridPane grid = new GridPane();
        grid.setPadding(new Insets(10));
        grid.setHgap(10);
        grid.setVgap(10);

        // Dummy data for the grid view (you can replace with actual data)
        String[] buildTypes = {"Kitset", "MoC", "Kitset", "MoC"};
        String[] imageUrls = {
                "path/to/image1.jpg", // Replace with actual image URLs or data
                "path/to/image2.jpg",
                "path/to/image3.jpg",
                "path/to/image4.jpg"
        };

        // Populate the grid with thumbnails and build type
        for (int i = 0; i < buildTypes.length; i++) {
            VBox vbox = new VBox();
            // imageUrls is indexed with the same i, so it must hold at least as many entries as
            // buildTypes.
            ImageView imageView = new ImageView(new Image(imageUrls[i]));
            imageView.setFitWidth(150);
            imageView.setFitHeight(150);
            // The image is scaled to fit inside a 150x150 box without distortion, so one side may
            // come out shorter than 150.
            imageView.setPreserveRatio(true);
            vbox.getChildren().addAll(imageView, new Label(buildTypes[i]));

            // Three cells per row, filled left to right: i = 4 goes to column 1, row 1, and i = 3
            // starts row 1 at column 0.
            grid.add(vbox, i % 3, i / 3); // Arrange in a grid with 3 items per row
        }
        return grid;
    }

    private ListView<String> createListView() {
        ListView<String> list = new ListView<>();

        // Dummy data for the list view
        String[] details = {
                "Build 1: Builder Name, 100 Pieces, 20x30x10 cm, Kitset",
                "Build 2: Builder Name, 150 Pieces, 25x35x15 cm, MoC"
        };

        list.getItems().addAll(details);
        return list;
    }

    /**
     * Only replaces the centre node, so both views keep their contents and scroll state between
     * switches.
     */
    private void toggleLayout(boolean isGrid) {
        if (isGrid) {
            System.out.println("Current layout: Grid View");
            setCenter(gridView);
        } else {
            System.out.println("Current layout: List View");
            setCenter(listView);
        }
    }
}
