package com.example.bricklog.view;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.Dialog;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;

/**
 * Main window with a title on top, a navigation menu on the left, an add button at the bottom, and
 * the selected page in the centre.
 */
public class MainLayout extends BorderPane {

    private VBox menu; // Menu container

    public MainLayout() {
        // Create a Label for the title
        Label title = new Label("BRICK LOG Client");
        title.setStyle("-fx-font-size: 24px; -fx-font-weight: bold;");

        // Create a Label for the copyright notice
        Label copyright = new Label("built by Alex Sample \u00a9 2024");
        copyright.setStyle("-fx-font-size: 14px;");

        // Create a VBox to hold the title and copyright labels vertically
        VBox titleBox = new VBox(title, copyright);
        titleBox.setAlignment(Pos.CENTER);
        titleBox.setPadding(new Insets(10));

        // Create a VBox to hold the titleBox
        VBox topContainer = new VBox(titleBox);

        // Set the topContainer as the top of the BorderPane
        setTop(topContainer);

        // Initialize the menu
        menu = new VBox();
        menu.setSpacing(10);
        menu.setPadding(new Insets(10));
        menu.setStyle("-fx-background-color: #f0f0f0;");

        // Add search bar
        TextField searchField = new TextField();
        searchField.setPromptText("Search...");

        // Create the Gallery and Settings options
        Label galleryLabel = new Label("Gallery");
        galleryLabel.setStyle("-fx-font-weight: bold; -fx-cursor: hand;");
        // A new GalleryLayout is built on every click, so the Grid/List choice resets to Grid each
        // time the menu entry is used.
        galleryLabel.setOnMouseClicked(event -> switchToGalleryLayout());

        Label settingsLabel = new Label("Settings");
        settingsLabel.setStyle("-fx-font-weight: bold; -fx-cursor: hand;");
        // A new SettingsWindow is built on every click, so the connection status and the entered
        // IP reset each time.
        settingsLabel.setOnMouseClicked(event -> switchToSettingsLayout());

        // Add the heading, Gallery, and Settings to the menu
        menu.getChildren().addAll(new Label("Menu"), galleryLabel, settingsLabel);
        setLeft(menu);

        // Add button at the bottom right
        Button addButton = new Button("+");
        addButton.setStyle("-fx-font-size: 24px; -fx-background-color: lightblue;");
        addButton.setOnAction(e -> showAddDialog()); // Add action to show dialog

        // Create an HBox to hold the add button and align it to the bottom right
        HBox buttonContainer = new HBox(addButton);
        // The HBox spans the bottom edge, so this alignment puts the button in the bottom right
        // corner.
        buttonContainer.setAlignment(Pos.BOTTOM_RIGHT);
        buttonContainer.setPadding(new Insets(10));
        setBottom(buttonContainer);
    }

    private void showAddDialog() {
        // Create a dialog for adding a new build
        Dialog<ButtonType> dialog = new Dialog<>();
        dialog.setTitle("Add Build");

        GridPane grid = new GridPane();
        grid.setHgap(10);
        grid.setVgap(10);
        grid.setPadding(new Insets(20));

        TextField nameField = new TextField();
        nameField.setPromptText("Build Name");
        TextField builderField = new TextField();
        builderField.setPromptText("Builder Name");

        grid.add(new Label("Name:"), 0, 0);
        grid.add(nameField, 1, 0);
        grid.add(new Label("Builder:"), 0, 1);
        grid.add(builderField, 1, 1);

        dialog.getDialogPane().setContent(grid);
        dialog.getDialogPane().getButtonTypes().addAll(ButtonType.OK, ButtonType.CANCEL);
        // Returns null for both OK and Cancel, so showAndWait yields an empty Optional; the
        // entered text is only read inside this converter.
        dialog.setResultConverter(buttonType -> {
            if (buttonType == ButtonType.OK) {
                // Handle the result (e.g., save the build)
                String name = nameField.getText();
                String builder = builderField.getText();
                // Here you can call a method to add the build to your list
                System.out.println("Name: " + name + ", Builder: " + builder);
            }
            return null;
        });

        // Blocks this handler until the dialog closes.
        dialog.showAndWait();
    }

    private void switchToGalleryLayout() {
        GalleryLayout galleryLayout = new GalleryLayout();
        this.setCenter(galleryLayout);
    }

    private void switchToSettingsLayout() {
        SettingsWindow settingsLayout = new SettingsWindow();
        this.setCenter(settingsLayout);
    }
}
