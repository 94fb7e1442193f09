/*
 * Shows one project node as a bold header with its icon and text, above a scrollable form of the
 * node's visible parameters. setNode moves this panel's observer registration from the old node to
 * the new one and redraws both parts; while registered, the node can call rebuildForm and
 * refreshHeader. The form uses a JGoodies FormLayout with a right-aligned label column, an editor
 * column and a growing extra column, and each parameter's editor view chooses its placement
 * through its column span.
 */
package app.project.ui;

import com.jalrerio.knxview.config.model.params.AreaView;
import com.jalrerio.knxview.config.model.params.Parameter;
import com.jalrerio.knxview.config.model.params.ParameterView;
import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.Sizes;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import node.NodeObserver;
import node.ProjectNode;

public final class NodeDetailPanel extends JPanel implements NodeObserver {

  /**
   * The node shown, or null; this panel is registered as its observer for as long as it is held
   * here.
   */
  private ProjectNode node;
  private JLabel headerLabel;
  private JPanel formPanel;
  private JScrollPane scrollPane;

  public NodeDetailPanel() {
    setLayout(new BorderLayout());
    setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

    headerLabel = new JLabel();
    headerLabel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    headerLabel.setFont(headerLabel.getFont().deriveFont(Font.BOLD));
    // Opaque is needed for the brighter background to be painted; the header stays hidden until a
    // node is set.
    headerLabel.setOpaque(true);
    headerLabel.setBackground(getBackground().brighter());
    headerLabel.setVisible(false);
    add(headerLabel, BorderLayout.NORTH);

    formPanel = new JPanel();
    formPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));

    scrollPane = new JScrollPane(formPanel);
    // A unit increment of 16 makes each arrow or wheel step scroll 16 pixels.
    scrollPane.getVerticalScrollBar().setUnitIncrement(16);
    scrollPane.getHorizontalScrollBar().setUnitIncrement(16);
    scrollPane.setBorder(BorderFactory.createEmptyBorder());
    scrollPane.setViewportBorder(BorderFactory.createEmptyBorder(5, 0, 0, 0));
    add(scrollPane, BorderLayout.CENTER);
  }

  /**
   * A view with no label text gets no label and no colon; otherwise "Name" becomes "Name:".
   */
  private static String formatLabel(ParameterView view) {
    String text = view.getLabelText();
    if (text == null) {
      return "";
    }
    return text + ":";
  }

  @Override
  public final void rebuildForm() {
    headerLabel.setVisible(node != null);
    formPanel.removeAll();

    // A node with no parameters leaves the form empty after removeAll, so only the header shows.
    if (node != null && node.getParameterCount() != 0) {
      // Five columns: labels right-aligned, a 5dlu gap, the editor column, a 2dlu gap and a
      // growing column, so columnCount is 5; rows are added as parameters are appended.
      FormLayout layout = new FormLayout("right:max(pref;100dlu), 5dlu, max(min;100dlu), 2dlu, 0dlu:grow", "");
      int columnCount = layout.getColumnCount();
      DefaultFormBuilder builder = new DefaultFormBuilder(layout, formPanel);
      builder.setLineGapSize(Sizes.dluY(2));

      for (Parameter param : node.getParameters()) {
        if (param.isVisible()) {
          ParameterView view = param.getEditor();
          switch (view.getColumnSpan()) {

            // Span 1: label in the first column, editor in the third, and an optional suffix label
            // in the fifth.
            case 1:
              String suffix = view.getSuffix();
              if (suffix != null) {
                builder.append(formatLabel(view), view.getComponent(), new JLabel(suffix));
              } else {
                builder.append(formatLabel(view), view.getComponent());
              }
              builder.nextLine();
              break;

            // Span 3: the editor takes a whole growing row across all 5 columns, with a gap row
            // above it unless it is the first row.
            case 3:
              if (builder.getRow() != 1) {
                builder.appendRow(builder.getLineGapSpec());
                builder.nextLine();
              }
              builder.appendRow("fill:pref:grow");
              builder.append(view.getComponent(), columnCount);
              builder.nextLine();
              break;

            // Span 0: a section break; a paragraph gap precedes it except at the top, and a titled
            // separator plus a line gap follow only when the view has label text.
            case 0:
              if (builder.getRow() != 1) {
                builder.appendParagraphGapRow();
                builder.nextLine();
              }
              String labelText = view.getLabelText();
              if (labelText != null) {
                builder.appendSeparator(labelText);
                builder.nextLine();
                builder.appendRow(builder.getLineGapSpec());
                builder.nextLine();
              }
              break;

            // Span 5: the editor spans columnCount - 2 = 3 columns, from the editor column to the
            // last, framed by a line gap above and a paragraph gap below.
            case 5:
              builder.appendRow(builder.getLineGapSpec());
              builder.nextLine();
              builder.append("", view.getComponent(), columnCount - 2);
              builder.nextLine();
              builder.appendParagraphGapRow();
              builder.nextLine();
              break;

            // Span 2: labelled like span 1, but the editor stretches over columns 3 to 5 in place
            // of a suffix.
            case 2:
              builder.append(formatLabel(view), view.getComponent(), columnCount - 2);
              builder.nextLine();
              break;

            // A view with any other span is not placed, so its editor does not appear.
            default:
              break;
          }

          // Area views are refreshed once they have been placed in the form.
          if (view instanceof AreaView) {
            ((AreaView) view).refresh();
          }
        }
      }
    }
    // Components were replaced after the panel may already be on screen, so layout and painting
    // must be redone.
    scrollPane.revalidate();
    scrollPane.repaint();
  }

  @Override
  public final void refreshHeader() {
    headerLabel.setIcon(node == null ? null : IconRegistry.getNodeIcon(node));
    headerLabel.setText(node == null ? "" : node.toString());
  }

  /**
   * Passing null detaches from the old node, hides the header and empties the form.
   */
  public final void setNode(ProjectNode node) {
    if (this.node != null) {
      this.node.removeObserver(this);
    }
    this.node = node;
    if (this.node != null) {
      this.node.addObserver(this);
    }
    refreshHeader();
    rebuildForm();
  }
}
