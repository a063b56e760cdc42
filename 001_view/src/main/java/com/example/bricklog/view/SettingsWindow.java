package com.example.bricklog.view;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;

/**
 * Settings view with a left menu that chooses between the General and Server sections, both
 * stacked in one pane.
 */
public class SettingsWindow extends BorderPane {

    // Content pane to hold general and server settings
    private final StackPane contentPane;
    private final VBox generalSettings;
    private final VBox serverSettings;

    private Label connectionStatus;
    public SettingsWindow() {
        // Menu for switching settings sections
        VBox menu = new VBox();
        menu.setSpacing(10);
        menu.setPadding(new Insets(10));
        menu.setStyle("-fx-background-color: #f0f0f0;");

        Label generalLabel = new Label("General");
        generalLabel.setStyle("-fx-font-weight: bold; -fx-cursor: hand;");
        generalLabel.setOnMouseClicked(event -> showGeneralSettings());

        Label serverLabel = new Label("Server");
        serverLabel.setStyle("-fx-font-weight: bold; -fx-cursor: hand;");
        serverLabel.setOnMouseClicked(event -> showServerSettings());

        menu.getChildren().addAll(generalLabel, serverLabel);
        setLeft(menu);

        // Container to hold the settings content
        contentPane = new StackPane();
        setCenter(contentPane);

        // General Settings
        generalSettings = new VBox(10);
        generalSettings.setPadding(new Insets(15));
        generalSettings.setAlignment(Pos.TOP_LEFT); // Align content to top-left

        Label themeLabel = new Label("Theme:");
        CheckBox darkTheme = new CheckBox("Dark Theme");

        Label layoutLabel = new Label("Layout:");
        CheckBox compactLayout = new CheckBox("Compact Layout");

        generalSettings.getChildren().addAll(themeLabel, darkTheme, layoutLabel, compactLayout);

        // Server Settings
        serverSettings = new VBox(10);
        serverSettings.setPadding(new Insets(15));
        serverSettings.setAlignment(Pos.TOP_LEFT); // Align content to top-left

        // Connection Status Label with a background color
        connectionStatus = new Label("Not Connected");
        connectionStatus.setFont(new Font("Arial", 14));
        connectionStatus.setTextFill(Color.WHITE); // Default color for the text
        connectionStatus.setStyle("-fx-background-color: lightpink; -fx-padding: 5;");
        connectionStatus.setAlignment(Pos.CENTER); // Center the label text
        // The VBox widens a child only up to its max width. Leaving it unbounded lets the label
        // span the section, so its background fills the row and the centered text sits mid-row.
        connectionStatus.setMaxWidth(Double.MAX_VALUE); // Allow label to expand

        Label ipLabel = new Label("Server IP:");
        TextField ipField = new TextField();
        ipField.setPromptText("Enter server IP address...");

        Button connectButton = new Button("Connect");
        // The IP is read when the button is clicked, not when the button is built.
        connectButton.setOnAction(event -> connectToServer(ipField.getText()));

        serverSettings.getChildren().addAll(connectionStatus, ipLabel, ipField, connectButton);

        // Add sections to the content pane
        contentPane.getChildren().addAll(generalSettings, serverSettings);

        // Show general settings by default
        showGeneralSettings();
    }

    // Show general settings (default)
    private void showGeneralSettings() {
        // Hiding the other section matters beyond toFront: an invisible node is not drawn and
        // takes no mouse input, so the covered section's controls can't be reached.
        generalSettings.setVisible(true);
        generalSettings.toFront();
        serverSettings.setVisible(false);
    }

    // Show server settings
    private void showServerSettings() {
        serverSettings.setVisible(true);
        serverSettings.toFront();
        generalSettings.setVisible(false);
    }

    // Update the connection status from a simulated connection attempt
    private void connectToServer(String ipAddress) {
        boolean isConnected = simulateServerConnection(ipAddress);

        if (isConnected) {
            connectionStatus.setText("Connected");
            // setStyle replaces the whole inline style, so the padding is repeated alongside each
            // background color.
            connectionStatus.setStyle("-fx-background-color: lightgreen; -fx-padding: 5;");
        } else {
            connectionStatus.setText("Not Connected");
            connectionStatus.setStyle("-fx-background-color: lightpink; -fx-padding: 5;");
        }
    }

    // Simulate connection logic (demo only)
    private boolean simulateServerConnection(String ipAddress) {
        // Only the loopback address counts as connected
        return !ipAddress.isEmpty() && ipAddress.equals("127.0.0.1");
    }
}
