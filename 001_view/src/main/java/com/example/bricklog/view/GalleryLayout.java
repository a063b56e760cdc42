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
 * Gallery with a Grid/List toggle on top. Both views are built once in the constructor and swapped
 * in the center, so switching between them keeps their content rather than rebuilding it.
 */
public class GalleryLayout extends BorderPane {

    private final GridPane gridView;
    private final ListView<String> listView;
    private boolean isGridView;  // Track the current layout state

    public GalleryLayout() {
        // Create the gallery toggle (List/Grid)
        ToggleGroup toggleGroup = new ToggleGroup();
        ToggleButton gridButton = new ToggleButton("Grid");
        ToggleButton listButton = new ToggleButton("List");
        gridButton.setToggleGroup(toggleGroup);
        listButton.setToggleGroup(toggleGroup);
        gridButton.setSelected(true); // Default to grid view

        isGridView = true;  // Default to grid view on load

        HBox toggleBox = new HBox(gridButton, listButton);
        toggleBox.setSpacing(10);
        toggleBox.setPadding(new Insets(10));
        setTop(toggleBox);

        // Create the gallery view (grid or list with sample data)
        gridView = createGridView();
        listView = createListView();

        // Set default layout to grid view
        setCenter(gridView);

        // Toggle logic
        toggleGroup.selectedToggleProperty().addListener((observable, oldValue, newValue) -> {
            if (newValue == gridButton) {
                isGridView = true;  // Set to Grid View
                toggleLayout(isGridView); // Call method with grid view state
            } else if (newValue == listButton) {
                isGridView = false;  // Set to List View
                toggleLayout(isGridView); // Call method with list view state
            }
        });
    }

    private GridPane createGridView() {
        GridPane grid = new GridPane();
        grid.setPadding(new Insets(10));
        grid.setHgap(10);
        grid.setVgap(10);

        // Sample data for demonstration purposes
        String[] buildTypes = {"Kitset", "MoC", "Kitset", "MoC"};
        String[] imageUrls = {"path/to/image1.jpg", "path/to/image2.jpg", "path/to/image3.jpg", "path/to/image4.jpg"};

        for (int i = 0; i < buildTypes.length; i++) {
            VBox vbox = new VBox();
            ImageView imageView = new ImageView(new Image(imageUrls[i]));
            imageView.setFitWidth(150);
            imageView.setFitHeight(150);
            // With both fit sizes at 150 and the ratio kept, the image is scaled to fit inside a
            // 150x150 box. For example, a 300x150 image shows at 150x75.
            imageView.setPreserveRatio(true);

            vbox.getChildren().addAll(imageView, new Label(buildTypes[i]));
            // Three columns: index 3 lands in column 0, row 1, so the four samples fill one row of
            // three and a second row of one.
            grid.add(vbox, i % 3, i / 3); // Arrange in grid (3 columns wide)
        }

        return grid;
    }

    private ListView<String> createListView() {
        ListView<String> list = new ListView<>();
        String[] details = {
                "Build 1: Builder Name, 100 Pieces, 20x30x10 cm, Kitset",
                "Build 2: Builder Name, 150 Pieces, 25x35x15 cm, MoC"
        };

        list.getItems().addAll(details); // Add all details to the ListView
        return list;
    }

    /**
     * Only swaps the center node. The listener has already updated isGridView before calling this.
     */
    private void toggleLayout(boolean isGrid) {
        if (isGrid) {
            System.out.println("Current layout: Grid View"); // Print the current layout
            setCenter(gridView);
        } else {
            System.out.println("Current layout: List View"); // Print the current layout
            setCenter(listView);
        }
    }
}
