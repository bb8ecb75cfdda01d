package com.company.univ_life_app.ui.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.company.univ_life_app.R;

/**
 * Класс холдер для обработки данных, которые будут находиться в RecyclerView
 */
class SearchElemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the title, budget and paid specialty views of one list row.
     */
    TextView listItemView;
    TextView specialtiesPaid;
    TextView specialtiesBudget;
    LinearLayout specialties;
    /**
     * Supplies the click listeners. Each listener keeps the texts it was created with.
     */
    SearchListAdapter searchListAdapter;

    /**
     * Конструктор для передачи ресурсов
     *
     * @param itemView          Интерфейс для элемента списка
     * @param searchListAdapter Объект, в котором заданы соответсвующие слушатели к событиям
     */
    public SearchElemViewHolder(View itemView, SearchListAdapter searchListAdapter) {
        super(itemView);
        this.searchListAdapter = searchListAdapter;
        findViews(itemView);
    }

    /**
     * Метод связывания переменных с элементами интерфейса, прикрепление соответсвующего слушателя к событию
     *
     * @param itemView Интерфейс для элемента списка
     */
    public void findViews(View itemView) {
        listItemView = itemView.findViewById(R.id.univName);
        specialties = itemView.findViewById(R.id.specialty);
        specialtiesPaid = itemView.findViewById(R.id.specialtyPaid);
        specialtiesBudget = itemView.findViewById(R.id.specialtyBudget);
        // At this point the title is whatever the layout holds, so setDataTitle replaces this
        // listener once real data arrives.
        listItemView.setOnClickListener(searchListAdapter.createClickListener(listItemView.getText().toString()));
    }


    /**
     * Задание данных, их отображение
     *
     * @param dat Имя учебного заведения
     */
    public void setDataTitle(String dat) {
        listItemView.setText(dat);
        // The listener keeps the title string given at creation, so it is rebuilt after every
        // title change.
        listItemView.setOnClickListener(searchListAdapter.createClickListener(listItemView.getText().toString()));
    }

    /**
     * Задание данных, их отображение
     *
     * @param dat Название созможной специальности на коммерческой основе
     */
    public void setDataSpecialtyPaid(String dat) {
        specialtiesPaid.setText(dat);
        // Captures the current title, budget and paid texts. Set the title before the specialties:
        // the later of the two specialty setters determines what the listener passes.
        specialties.setOnClickListener(searchListAdapter.createClickListenerSpecialty(listItemView.getText().toString(),
                specialtiesBudget.getText().toString(),
                specialtiesPaid.getText().toString()));
    }

    /**
     * Задание данных, их отображение
     *
     * @param dat Название созможной специальности на бюджедной основе
     */
    public void setDataSpecialtyBudget(String dat) {
        specialtiesBudget.setText(dat);
        // Rebuilt here for the same reason as in setDataSpecialtyPaid. Calling both setters leaves
        // a listener with both final values.
        specialties.setOnClickListener(searchListAdapter.createClickListenerSpecialty(listItemView.getText().toString(),
                specialtiesBudget.getText().toString(),
                specialtiesPaid.getText().toString()));
    }

}
