package com.jalrerio.knxview.config.model.params;

/**
 * Vista de una lista de enlaces; solo difiere en su encabezado.
 */
final class LinksView extends NodesView
{
    LinksView(ParameterLinks parameter)
    {
        // Takes a ParameterLinks, not a ParameterNodes; the rows still come from its list value.
        super(parameter, "linksView.header");
    }
}
