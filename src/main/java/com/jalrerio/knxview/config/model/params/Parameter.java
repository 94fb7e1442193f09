package com.jalrerio.knxview.config.model.params;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import definition.ChildDefinition;
import definition.ParameterDefinition;
import expr.EvalContext;
import expr.Expression;
import expr.ExpressionUtils;
import project.ChildNode;
import node.ProjectNode;

/**
 * Parametro base para los proyectos.
 * <p>
 * Cada parametro se liga a un nodo del proyecto y notifica a sus
 * observadores los cambios de valor, de solo lectura y de opciones.
 */
public abstract class Parameter
{
    /**
     * Vista de edicion para el parametro.
     */
    private ParameterView editor;
    
    /**
     * Valores de la lista.
     */
    private List items;
    
    /**
     * Observadores del parametro.
     */
    private List listeners;
    
    /**
     * Nodo del parametro en el proyecto.
     */
    protected ProjectNode node;
    
    /**
     * Definicion del parametro.
     */
    protected ParameterDefinition definition;
    
    /**
     * Valor actual del parametro.
     */
    protected Object value;
    
    /**
     * Este parametro es visible?
     */
    private boolean visible;
    
    /**
     * Modo de solo lectura del parametro.
     */
    private boolean readOnly;
    
    /**
     * Nodos hijos que se muestran u ocultan segun la visibilidad
     * del parametro. Solo se crea si la definicion tiene hijos.
     */
    private List childItems = null;
    
    /**
     * Determina si se cancela el cambio.
     */
    private boolean changeCancelled;

    /**
     * Liga el parametro con el nodo.
     * 
     * @param node Nodo del parametro.
     * @param definition Definicion del parametro.
     */
    final void attach(ProjectNode node, ParameterDefinition definition)
    {
        // Must be called once before any other use; most methods dereference node or definition.
        this.node = node;
        this.definition = definition;
        
        List children;
        
        // Determina si tiene hijos:
        if(!(children = definition.getChildren()).isEmpty())
        {
            Iterator iterator;
            
            // Crea la lista de hijos:
            this.childItems = new ArrayList();
            
            for(iterator = children.iterator();
                iterator.hasNext();)
            {
                // Obtiene la definicion del hijo:
                ChildDefinition childDefinition = (ChildDefinition) iterator.next();
                
                // Crea el nodo del hijo:
                ChildNode child = new ChildNode(childDefinition);
                
                // Agrega el nodo hijo:
                this.childItems.add(child);
            }
        }
        
        // Inicia parametros estaticos:
        onInit();
        
        // Refresca el valor y la visibilidad:
        refreshValue();
        // Visibility is evaluated before options, because ParameterScene options depend on states
        // built at init.
        refreshVisibility();
        refreshOptions();
    	refreshReadOnly();
    }
    
    /**
     * La clase derivada se inicia a traves de este metodo,
     * invocado una sola vez al ligar el parametro con el nodo.
     */
    protected void onInit()
    {
        // vacio!
    }
    
    /**
     * Evalua el valor del parametro o, si no esta definido,
     * retorna el valor predeterminado.
     */
    private Object resolveValue()
    {
        Object result;
        
        // A value expression wins over the default; an expression that evaluates to null gives
        // null, not the default.
        if (definition.getValueExpression() != null)
            result = evalProperty(definition.getValueExpression(), "value");
        else
            result = getDefaultValue();
        
        return result;
    }
    
    /**
     * Actualiza el valor del parametro.
     */
    private void refreshValue()
    {
        Object value = resolveValue();
        // Notification and the onChange script run only for a non-null value, so a null refresh is
        // stored silently and cannot be cancelled.
        setValueInternal(value, value != null, value != null);
    }
    
    /**
     * Permite reevaluar el valor del parametro y notificar a los observadores.
     */
    public final void reloadValue()
    {
        Object v = resolveValue();
        setValueInternal(v, true, true);
    }
    
    /**
     * Actualiza la visibilidad del parametro.
     */
    private void refreshVisibility()
    {
        // With no expression the parameter is visible; children are shown or hidden only on an
        // actual transition.
        boolean newvisible = evalFlag(definition.getVisibleExpression(), "visible", true);
        boolean oldvisible = this.visible;
        
        // Notifica los cambios:
        if(childItems != null)
        {
            if(oldvisible && !newvisible)
            {
                Iterator iterator;

                // Recorre todos los hijos:
                for(iterator = this.childItems.iterator();
                    iterator.hasNext();)
                {
                    // Obtiene el nodo del hijo:
                    ChildNode childnode = (ChildNode)
                        iterator.next();

                    // Oculta el nodo hijo:
                    this.node.hideChild(childnode);
                }
            }
            else if(!oldvisible && newvisible)
            {
                Iterator iterator;

                // Recorre todos los hijos:
                for(iterator = this.childItems.iterator();
                    iterator.hasNext();)
                {
                    // Obtiene el nodo del hijo:
                    ChildNode childnode = (ChildNode)
                        iterator.next();

                    // Muestra el nodo hijo:
                    this.node.showChild(childnode);
                }
            }
        }
        
        // Actualiza la visibilidad!
        this.visible = newvisible;
    }

    /**
     * Invocado cuando cambia una propiedad observada por el parametro.
     * 
     * @param source Nodo que cambio.
     * @param prop Propiedad que cambio.
     * @param tag Etiqueta con la que se registro la observacion.
     */
    public void onNodeChanged(ProjectNode source, String prop, String tag)
    {
        if("visible".equals(tag))
        {
            // A visibility change also re-evaluates the options.
            refreshVisibility();
            refreshOptions();
        }
        else if ("readOnly".equals(tag))
            refreshReadOnly();
        else if ("options".equals(tag))
            refreshOptions();
        else if ("value".equals(tag))
            refreshValue();
    }
    
    /**
     * Actualiza las opciones del parametro.
     */
    protected void refreshOptions()
    {
    }
    
    /**
     * Actualiza el modo de solo lectura del parametro.
     */
    private void refreshReadOnly()
    {
        boolean newreadonly;
        
        // Obtiene el atributo readOnly:
        newreadonly = evalFlag
            (definition.getReadOnlyExpression(), "readOnly", false);
        
        // Define el modo de solo lectura:
        notifyReadOnly(this.readOnly = newreadonly);

        // Actualiza el valor del parametro:
        if(newreadonly)
            refreshValue();
    }

	/**
	 * Nombre del parametro.
     * 
     * @return Nombre del parametro.
	 */
    public final String getName()
    {
        return this.definition.getName();
    }
    
	/**
	 * Etiqueta asociada al parametro.
     * 
     * @return Etiqueta del parametro.
	 */
    public final String getLabel()
    {
        return this.definition.getLabel();
    }

    /**
     * Descripcion del parametro.
     * 
     * @return Descripcion del parametro.
     */
    public final String getDescription()
    {
        return this.definition.getDescription();
    }
    
    /**
     * Obtiene la representacion textual del objeto.
     * 
     * @return Representacion textual del objeto.
     */
    @Override
    public String toString()
    {
        // Toma el nombre jerarquico:
        return this.node.toString() + "/" + this.definition.getName();
    }
    
    /**
     * Retorna el valor predeterminado del parametro.
     * 
     * @return Valor predeterminado del parametro.
     */
    protected Object getDefaultValue()
    {
        return null;
    }
    
    /**
     * Obtiene la lista de items del parametro.
     * 
     * @return Lista de items.
     */
    public final List getItems()
    {
        return this.items;
    }
    
    /**
     * Establece el valor de la lista de items.
     * 
     * @param items Lista de items.
     */
    public final void setItems(List items)
    {
        this.items = items;
        
        // Notifica el cambio a los observadores:
        notifyOptions(items);
    }
    
    /**
     * Obtiene el valor del parametro.
     * 
     * @return Valor del parametro.
     */
    public final Object getValue()
    {
        return this.value;
    }
    
    /**
     * Establece el valor del parametro.
     * 
     * @param value Valor del parametro.
     */
    public final void setValue(Object value)
    {
        setValueInternal(value, true, true);
    }

    /**
     * Establece el valor del parametro sin notificar a los observadores.
     * 
     * @param value Valor del parametro.
     */
    protected final void setValueQuietly
        (Object value, boolean useDefaults)
    {
        // The useDefaults argument is ignored; the change is still passed to the onChange script.
        setValueInternal(value, false, true);
    }
    
    /**
     * Establece el valor del parametro.
     * 
     * @param value Valor del parametro.
     * @param notify Si se notifica el cambio a los observadores.
     * @param cancellable Si se avisa el cambio al nodo, que puede cancelarlo.
     */
    public final void setValueInternal(Object value,
        boolean notify, boolean cancellable)
    {
        // The value is converted before the script runs, so the script sees the converted value.
        Object oldvalue = this.value;
        
        // Convierte el valor del parametro:
        this.value = convertValue(value);
        
        if(cancellable)
        {
            // Inicializa la bandera de cancelado:
            changeCancelled = false;
            
            // Avisa que va a modificar un parametro:
            this.node.getScriptRunner().run(definition.getOnChangeScript(), this);
            
            // Restaura el valor original si fue cancelado:
            if(changeCancelled)
            {
                // A cancelled change restores the old value and returns before the node event and
                // listeners, so nothing is notified.
                this.value = oldvalue;
                
                return;
            }
        }
        
        // Notifica el evento de cambio del nodo:
        this.node.fireParameterChanged(definition.getName());
        
        if(notify)
            this.notifyValue(this.value);
    }
    
    /**
     * Cancela el cambio del parametro.
     */
    public final void cancelChange()
    {
        this.changeCancelled = true;
    }
    
    /**
     * Convierte el valor si es necesario.
     * 
     * @param value Valor original del parametro.
     * @return Valor convertido.
     */
    protected Object convertValue(Object value)
    {
        return value;
    }
    
    /**
     * Obtiene la vista de edicion del parametro, creandola la
     * primera vez que se solicita.
     *
     * @return Objeto de vista para el parametro.
     */
    public final ParameterView getEditor()
    {
        // Establece un nuevo editor:
        if(this.editor == null)
        {
            // Crea el editor:
            this.editor = createEditor();
            
            // Modifica la legibilidad del editor:
            notifyReadOnly(this.readOnly);
            // Configura el valor actual del parametro:
            notifyValue(value);
        }
        
        // Retorna el valor del editor:
        return this.editor;
    }
    
    /**
     * Evalua una expresion como bandera; verdadera si no esta definida.
     * 
     * @param expression Expresion de la bandera.
     * @param property Nombre de la propiedad.
     * @return True si la bandera esta activa.
     */
    protected final boolean checkFlag(
        Expression expression, String property)
    {
        return evalFlag(expression, property, true);
    }
    
    private boolean evalFlag(Expression expression, String property, boolean defaultValue)
    {
        // A missing expression gives the default; checkFlag uses true and readOnly uses false.
        if(expression == null) return defaultValue;
        
        return ExpressionUtils.
            toBoolean(evalProperty(expression, property));
    }
    
    /**
     * Evalua una expresion en el contexto del parametro.
     * 
     * @param expression Expresion a evaluar.
     * @param property Nombre de la propiedad.
     * @return Resultado de la expresion, o null si no esta definida.
     */
    protected final Object evalProperty(
        Expression expression, String property)
    {
        EvalContext context;
        
        if(expression == null) return null;
        
        // A new context is built for each evaluation, carrying this parameter and the property
        // name.
        context = new EvalContext(this, property);
        
        return expression.evaluate
            (context);
    }
    
    /**
     * Retorna una nueva vista de edicion para el parametro.
     * 
     * @return Nueva vista de edicion para el parametro.
     */
    protected abstract ParameterView createEditor();
    
    /**
     * Retorna el contenedor del parametro.
     * 
     * @return Contenedor del parametro.
     */
    public final ProjectNode getNode()
    {
        return node;
    }
    
    /**
     * Obtiene el estado de visibilidad del parametro.
     * 
     * @return Estado de visibilidad.
     */
    public final boolean isVisible()
    {
        return this.visible;
    }
    
    /**
     * Agrega un observador al parametro.
     * 
     * @param listener Observador del parametro.
     */
    public final void addListener(ParameterListener listener)
    {
        // Crea la lista:
        if(this.listeners == null)
            this.listeners = new ArrayList();
        
        // Registra el oyente:
        this.listeners.add(listener);
    }
    
    /**
     * Elimina un listener previamente registrado.
     * 
     * @param listener Observador del parametro.
     */
    public final void removeListener(ParameterListener listener)
    {
        if(this.listeners != null)
        {
            // Busca el oyente:
            this.listeners.remove(listener);
            
            // Elimina la lista si ha sido vaciada:
            if(this.listeners.isEmpty())
                this.listeners = null;
        }
    }
    
    /**
     * Notifica el cambio del valor de la lista.
     */
    private void notifyOptions(List items)
    {
        // Listeners are iterated directly, so adding or removing one during a callback throws
        // ConcurrentModificationException.
        if(this.listeners != null)
            for(Iterator i = this.listeners.iterator();
                i.hasNext();)
            {
                ParameterListener listener = (ParameterListener) i.next();
                
                // Notifica a los observadores:
                listener.onOptionsChanged(items);
            }
    }
    
    /**
     * Notifica el cambio del valor a los observadores.
     */
    private void notifyValue(Object value)
    {
        if(this.listeners != null)
            for(Iterator i = this.listeners.iterator();
                i.hasNext();)
            {
                ParameterListener listener = (ParameterListener) i.next();
                
                // Notifica a los observadores:
                listener.onValueChanged(value);
            }
    }
    
    /**
     * Notifica el cambio del estado a los observadores.
     */
    private void notifyReadOnly(boolean value)
    {
        if(this.listeners != null)
            for(Iterator i = this.listeners.iterator();
                i.hasNext();)
            {
                ParameterListener listener = (ParameterListener) i.next();
                
                // Notifica a los observadores:
                listener.onReadOnlyChanged(value);
            }
    }
}
